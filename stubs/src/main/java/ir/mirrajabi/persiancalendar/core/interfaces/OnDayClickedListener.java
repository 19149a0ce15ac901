// Stand-in for persian-calendar-view's OnDayClickedListener (ir.mirrajabi.persiancalendar): told of the day the user taps.
package ir.mirrajabi.persiancalendar.core.interfaces;

import ir.mirrajabi.persiancalendar.core.models.PersianDate;

public interface OnDayClickedListener {
    void onClick(PersianDate date);
}
