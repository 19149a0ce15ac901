// Stand-in for persian-calendar-view's OnMonthChangedListener (ir.mirrajabi.persiancalendar): told of the first day of the month shown.
package ir.mirrajabi.persiancalendar.core.interfaces;

import ir.mirrajabi.persiancalendar.core.models.PersianDate;

public interface OnMonthChangedListener {
    void onChanged(PersianDate date);
}
