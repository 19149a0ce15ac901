// Stand-in for saman zamani's PersianDateFormat (saman.zamani.persiandate): reads a Jalali date by a pattern of y, M and d.
package saman.zamani.persiandate;

import java.text.ParseException;

public class PersianDateFormat {

    /** Reads e.g. "1403/01/12" by "yyyy/MM/dd"; a run of y, M or d takes the digits standing there, other pattern characters must match. */
    public PersianDate parse(String date, String pattern) throws ParseException {
        int[] fields = new int[3];
        int at = 0;
        for (int p = 0; p < pattern.length(); p++) {
            char letter = pattern.charAt(p);
            int field = "yMd".indexOf(letter);
            if (field < 0) {
                if (at >= date.length() || date.charAt(at) != letter) {
                    throw new ParseException("Unparseable date: " + date, at);
                }
                at++;
                continue;
            }
            while (p + 1 < pattern.length() && pattern.charAt(p + 1) == letter) {
                p++;
            }
            int start = at;
            while (at < date.length() && Character.isDigit(date.charAt(at))) {
                at++;
            }
            if (at == start) {
                throw new ParseException("Unparseable date: " + date, at);
            }
            fields[field] = Integer.parseInt(date.substring(start, at));
        }
        return new PersianDate(fields[0], fields[1], fields[2]);
    }
}
