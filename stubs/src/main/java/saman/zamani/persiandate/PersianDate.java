// Stand-in for saman zamani's PersianDate (saman.zamani.persiandate): a Jalali date with a time of day.
package saman.zamani.persiandate;

import java.time.LocalDate;
import java.time.LocalDateTime;

public class PersianDate {
    // 1 Farvardin of year 1 as days since 1970-01-01, by the 33-year cycle counted back from 1 Farvardin 1403 = 20 March 2024
    private static final long EPOCH = LocalDate.of(2024, 3, 20).toEpochDay() - daysBeforeYear(1403);

    private int shYear;
    private int shMonth;
    private int shDay;
    private int hour;
    private int minute;
    private int second;

    /** Now. */
    public PersianDate() {
        LocalDateTime now = LocalDateTime.now();
        long days = now.toLocalDate().toEpochDay() - EPOCH;
        shYear = (int) (days * 33 / 12053) + 1;
        while (daysBeforeYear(shYear) > days) {
            shYear--;
        }
        while (daysBeforeYear(shYear + 1) <= days) {
            shYear++;
        }
        int dayOfYear = (int) (days - daysBeforeYear(shYear));
        shMonth = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
        shDay = dayOfYear - (shMonth <= 7 ? (shMonth - 1) * 31 : 186 + (shMonth - 7) * 30) + 1;
        hour = now.getHour();
        minute = now.getMinute();
        second = now.getSecond();
    }

    PersianDate(int shYear, int shMonth, int shDay) {
        this.shYear = shYear;
        this.shMonth = shMonth;
        this.shDay = shDay;
    }

    public int getShYear() {
        return shYear;
    }

    public void setShYear(int shYear) {
        this.shYear = shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public void setShMonth(int shMonth) {
        this.shMonth = shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    public void setShDay(int shDay) {
        this.shDay = shDay;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    /** Whether this moment comes later than the other. */
    public boolean after(PersianDate other) {
        return instant() > other.instant();
    }

    // the digits yyyyMMddHHmmss as one number, which orders moments as time does
    private long instant() {
        return ((((shYear * 100L + shMonth) * 100 + shDay) * 100 + hour) * 100 + minute) * 100 + second;
    }

    // Leap years by the 33-year cycle: years 1, 5, 9, 13, 17, 22, 26 and 30 of each cycle have 366 days.
    private static long daysBeforeYear(int year) {
        return 365L * (year - 1) + Math.floorDiv(8L * year + 21, 33);
    }
}
