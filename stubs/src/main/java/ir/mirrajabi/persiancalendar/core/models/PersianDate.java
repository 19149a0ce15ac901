// Stand-in for persian-calendar-view's PersianDate (ir.mirrajabi.persiancalendar): a day of the Jalali (Solar Hijri) calendar.
package ir.mirrajabi.persiancalendar.core.models;

public class PersianDate {
    private final int year;
    private final int month;
    private final int dayOfMonth;

    public PersianDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PersianDate && ((PersianDate) other).year == year
                && ((PersianDate) other).month == month && ((PersianDate) other).dayOfMonth == dayOfMonth;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + dayOfMonth;
    }
}
