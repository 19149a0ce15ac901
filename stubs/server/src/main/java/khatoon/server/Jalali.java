// Part of the stand-in for the Khatoon app's backend: Persian (Jalali) dates, as the app sends and shows them.
package khatoon.server;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Locale;

/** Converts between Jalali (y, m, d; months from 1) and Gregorian dates, and writes "yyyy/MM/dd". */
final class Jalali {
    /** Day count of 0000-01-01, the origin of the arithmetic below. */
    private static final long ORIGIN = LocalDate.of(0, 1, 1).toEpochDay();

    private Jalali() {
    }

    static int[] of(LocalDate date) {
        long days = 355667 + date.toEpochDay() - ORIGIN;
        long year = -1595 + 33 * (days / 12053);
        days %= 12053;
        year += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            year += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int month = days < 186 ? 1 + (int) days / 31 : 7 + (int) (days - 186) / 30;
        int day = days < 186 ? 1 + (int) days % 31 : 1 + (int) (days - 186) % 30;
        return new int[]{(int) year, month, day};
    }

    /** The Gregorian day of a Jalali date; an impossible date (month 13, 31 Mehr...) is refused. */
    static LocalDate toGregorian(int year, int month, int day) {
        long y = year + 1595L;
        long days = -355668 + 365 * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + day
                + (month < 7 ? (month - 1) * 31 : (month - 7) * 30 + 186);
        LocalDate date = LocalDate.ofEpochDay(ORIGIN + days);
        if (month < 1 || month > 12 || day < 1 || !Arrays.equals(of(date), new int[]{year, month, day})) {
            throw new IllegalArgumentException("no such Jalali date: " + year + "/" + month + "/" + day);
        }
        return date;
    }

    static String format(LocalDate date) {
        int[] j = of(date);
        return String.format(Locale.ROOT, "%04d/%02d/%02d", j[0], j[1], j[2]);
    }
}
