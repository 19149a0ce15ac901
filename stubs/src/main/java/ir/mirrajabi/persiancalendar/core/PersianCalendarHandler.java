// Stand-in for persian-calendar-view's PersianCalendarHandler (ir.mirrajabi.persiancalendar): today, names, events and listeners of a PersianCalendarView.
package ir.mirrajabi.persiancalendar.core;

import ir.mirrajabi.persiancalendar.PersianCalendarView;
import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener;
import ir.mirrajabi.persiancalendar.core.models.CalendarEvent;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;
import ir.mirrajabi.persiancalendar.helpers.DateConverter;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class PersianCalendarHandler {
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final String[] WEEK_DAY_NAMES = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    // Iran's official holidays that fall on fixed Jalali days ("month/day"); the lunar ones move every year
    private static final String[][] OFFICIAL_EVENTS = {
            {"1/1", "عید نوروز"}, {"1/2", "عید نوروز"}, {"1/3", "عید نوروز"}, {"1/4", "عید نوروز"},
            {"1/12", "روز جمهوری اسلامی"}, {"1/13", "روز طبیعت"}, {"3/14", "رحلت امام خمینی"},
            {"3/15", "قیام ۱۵ خرداد"}, {"11/22", "پیروزی انقلاب اسلامی"}, {"12/29", "ملی شدن صنعت نفت"}};

    private final PersianCalendarView view;
    private final List<CalendarEvent> localEvents = new ArrayList<>();
    private boolean highlightOfficialEvents = true;
    private boolean highlightLocalEvents = true;
    private OnMonthChangedListener onMonthChangedListener;
    private OnDayClickedListener onDayClickedListener;

    public PersianCalendarHandler(PersianCalendarView view) {
        this.view = view;
    }

    public PersianDate getToday() {
        return DateConverter.civilToPersian(LocalDate.now());
    }

    public String getMonthName(PersianDate date) {
        return MONTH_NAMES[date.getMonth() - 1];
    }

    /** Week day, day, month and year, e.g. "چهارشنبه 1 فروردین 1403". */
    public String dayTitleSummary(PersianDate date) {
        return WEEK_DAY_NAMES[DateConverter.dayOfWeek(date)] + " " + date.getDayOfMonth() + " "
                + getMonthName(date) + " " + date.getYear();
    }

    public void addLocalEvent(CalendarEvent event) {
        localEvents.add(event);
        view.update();
    }

    /** The events that the calendar highlights on the day. */
    public List<CalendarEvent> getAllEventsForDay(PersianDate date) {
        List<CalendarEvent> events = new ArrayList<>();
        for (CalendarEvent event : localEvents) {
            if (highlightLocalEvents && event.getDate().equals(date)) {
                events.add(event);
            }
        }
        // Unlike the library, which also loads official events from its own data, lunar ones
        // included, this stub knows only the ten fixed Jalali days listed above.
        for (String[] official : OFFICIAL_EVENTS) {
            if (highlightOfficialEvents && official[0].equals(date.getMonth() + "/" + date.getDayOfMonth())) {
                events.add(new CalendarEvent(date, official[1], true));
            }
        }
        return events;
    }

    public void setHighlightOfficialEvents(boolean highlight) {
        highlightOfficialEvents = highlight;
        view.update();
    }

    public void setHighlightLocalEvents(boolean highlight) {
        highlightLocalEvents = highlight;
        view.update();
    }

    public OnMonthChangedListener getOnMonthChangedListener() {
        return onMonthChangedListener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    public OnDayClickedListener getOnDayClickedListener() {
        return onDayClickedListener;
    }

    public void setOnDayClickedListener(OnDayClickedListener listener) {
        onDayClickedListener = listener;
    }
}
