// Stand-in for persian-calendar-view's date conversion (ir.mirrajabi.persiancalendar): Gregorian <-> Jalali dates.
package ir.mirrajabi.persiancalendar.helpers;

import ir.mirrajabi.persiancalendar.core.models.PersianDate;
import java.time.LocalDate;

public final class DateConverter {
    // 1 Farvardin of year 1 as days since 1970-01-01, by the 33-year cycle counted back from 1 Farvardin 1403 = 20 March 2024
    private static final long EPOCH = LocalDate.of(2024, 3, 20).toEpochDay() - daysBeforeYear(1403);

    private DateConverter() {
    }

    public static LocalDate persianToCivil(PersianDate date) {
        return LocalDate.ofEpochDay(EPOCH + daysBeforeYear(date.getYear())
                + daysBeforeMonth(date.getMonth()) + date.getDayOfMonth() - 1);
    }

    public static PersianDate civilToPersian(LocalDate date) {
        long days = date.toEpochDay() - EPOCH;
        int year = (int) (days * 33 / 12053) + 1;
        while (daysBeforeYear(year) > days) {
            year--;
        }
        while (daysBeforeYear(year + 1) <= days) {
            year++;
        }
        int dayOfYear = (int) (days - daysBeforeYear(year));
        int month = dayOfYear < 186 ? dayOfYear / 31 + 1 : (dayOfYear - 186) / 30 + 7;
        return new PersianDate(year, month, dayOfYear - daysBeforeMonth(month) + 1);
    }

    /** 0 for Saturday, the first day of the Iranian week, to 6 for Friday. */
    public static int dayOfWeek(PersianDate date) {
        return (persianToCivil(date).getDayOfWeek().getValue() + 1) % 7;
    }

    // Leap years by the 33-year cycle: years 1, 5, 9, 13, 17, 22, 26 and 30 of each cycle have 366 days.
    private static long daysBeforeYear(int year) {
        return 365L * (year - 1) + Math.floorDiv(8L * year + 21, 33);
    }

    private static int daysBeforeMonth(int month) {
        return month <= 7 ? (month - 1) * 31 : 186 + (month - 7) * 30;
    }
}
