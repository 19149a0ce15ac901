// Stand-in for persian-calendar-view's PersianCalendarView (ir.mirrajabi.persiancalendar): one Jalali month as rows of day cells, Saturday first.
package ir.mirrajabi.persiancalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener;
import ir.mirrajabi.persiancalendar.core.models.CalendarEvent;
import ir.mirrajabi.persiancalendar.core.models.PersianDate;
import ir.mirrajabi.persiancalendar.helpers.DateConverter;
import java.util.List;

public class PersianCalendarView extends LinearLayout {
    private static final String[] WEEK_DAY_INITIALS = {"ش", "ی", "د", "س", "چ", "پ", "ج"};
    private static final int FRIDAY = 6;
    private static final int COLOR_HOLIDAY = Color.rgb(229, 57, 53);
    private static final int COLOR_SELECTED = Color.rgb(200, 240, 232);

    private final PersianCalendarHandler calendar;
    private PersianDate selected;
    private int year;
    private int month;

    public PersianCalendarView(Context context, AttributeSet attrs) {
        // The attributes go only to LinearLayout, unlike the library, which reads its own styling
        // attributes such as colors and font sizes, so cells here use only the fixed constants
        // above.
        super(context, attrs);
        setOrientation(VERTICAL);
        calendar = new PersianCalendarHandler(this);
        selected = calendar.getToday();
        year = selected.getYear();
        month = selected.getMonth();
        update();
    }

    public PersianCalendarHandler getCalendar() {
        return calendar;
    }

    public void goToNextMonth() {
        showMonth(month == 12 ? year + 1 : year, month % 12 + 1);
    }

    public void goToPreviousMonth() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    /** Lays out the month shown again, with the events, today and the selected day marked. */
    public void update() {
        // Unlike the library, which pages through months by swiping, this stub draws one month as
        // plain rows, so the month changes only through goToNextMonth and goToPreviousMonth.
        removeAllViews();
        LinearLayout row = addRow();
        for (String initial : WEEK_DAY_INITIALS) {
            addCell(row, initial);
        }
        PersianDate first = new PersianDate(year, month, 1);
        int length = month <= 6 ? 31 : month <= 11 ? 30
                : (int) (DateConverter.persianToCivil(new PersianDate(year + 1, 1, 1)).toEpochDay()
                        - DateConverter.persianToCivil(first).toEpochDay());
        PersianDate today = calendar.getToday();
        int column = DateConverter.dayOfWeek(first);
        row = addRow();
        for (int i = 0; i < column; i++) {
            addCell(row, "");
        }
        for (int day = 1; day <= length; day++, column++) {
            if (column == 7) {
                row = addRow();
                column = 0;
            }
            PersianDate date = new PersianDate(year, month, day);
            TextView cell = addCell(row, String.valueOf(day));
            markDay(cell, date, column == FRIDAY, date.equals(today));
            cell.setOnClickListener(v -> {
                selected = date;
                update();
                OnDayClickedListener listener = calendar.getOnDayClickedListener();
                if (listener != null) {
                    listener.onClick(date);
                }
            });
        }
        for (; column < 7; column++) {
            addCell(row, "");
        }
    }

    private void showMonth(int newYear, int newMonth) {
        year = newYear;
        month = newMonth;
        update();
        OnMonthChangedListener listener = calendar.getOnMonthChangedListener();
        if (listener != null) {
            listener.onChanged(new PersianDate(year, month, 1));
        }
    }

    private void markDay(TextView cell, PersianDate date, boolean friday, boolean today) {
        List<CalendarEvent> events = calendar.getAllEventsForDay(date);
        StringBuilder titles = new StringBuilder();
        boolean holiday = friday;
        for (CalendarEvent event : events) {
            titles.append(titles.length() == 0 ? "" : "\n").append(event.getTitle());
            holiday |= event.isHoliday();
        }
        if (!events.isEmpty()) {
            cell.setPaintFlags(cell.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            cell.setContentDescription(titles);
        }
        if (holiday) {
            cell.setTextColor(COLOR_HOLIDAY);
        }
        if (today) {
            cell.setTypeface(cell.getTypeface(), Typeface.BOLD);
        }
        if (date.equals(selected)) {
            cell.setBackgroundColor(COLOR_SELECTED);
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setLayoutDirection(LAYOUT_DIRECTION_RTL);
        row.setWeightSum(7);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView addCell(LinearLayout row, String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 12, 0, 12);
        row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }
}
