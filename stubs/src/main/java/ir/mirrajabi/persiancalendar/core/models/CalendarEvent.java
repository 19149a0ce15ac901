// Stand-in for persian-calendar-view's CalendarEvent (ir.mirrajabi.persiancalendar): a titled event on a day, maybe a holiday.
package ir.mirrajabi.persiancalendar.core.models;

public class CalendarEvent {
    private final PersianDate date;
    private final String title;
    private final boolean holiday;

    public CalendarEvent(PersianDate date, String title, boolean holiday) {
        this.date = date;
        this.title = title;
        this.holiday = holiday;
    }

    public PersianDate getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHoliday() {
        return holiday;
    }
}
