/*
 * Loads the holiday calendar and a hairdresser's slots for one day, and turns the server replies
 * into LiveData that the screen observes. Each request comes from HairdresserScheduleRepository,
 * is observed on the main thread and is held in one CompositeDisposable. onCleared disposes that
 * composite, so replies that arrive after the screen is gone are dropped. Holidays become
 * CalendarEvent entries in events, day data becomes hour/status pairs in daySlots, and isLoading
 * is set from each outcome. saveAppointment only passes the chosen date and time on to the
 * repository.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.DaySchedule
import com.zalrirex.alireza.khatoon.model.api.Holiday
import com.zalrirex.alireza.khatoon.util.ToastUtils
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import ir.mirrajabi.persiancalendar.core.models.CalendarEvent
import ir.mirrajabi.persiancalendar.core.models.PersianDate

class HairdresserTimeViewModel(application: Application) : AndroidViewModel(application) {

    private val scheduleRepository = HairdresserScheduleRepository(application)

    private val disposables = CompositeDisposable()

    val isLoading = ObservableField<Boolean>(false)
    private val isProcessing = ObservableField<Boolean>(false)
    val events = MutableLiveData<List<CalendarEvent>>()
    val daySlots = MutableLiveData<List<Pair<Int, Int>>>()

    /**
     * Only holiday groups whose year equals the given year become events. If the reply holds
     * several groups for that year, each one replaces events in turn, so the last one is kept.
     */
    fun loadHolidays(year: Int) {
        disposables.add(
            scheduleRepository.getHoliday()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Holiday>() {
                        override fun onNext(t: Holiday) {
                            // A result other than 1 counts as a failed request: it shows a toast
                            // and logs a warning, and events is left unchanged.
                            if (t.result == 1) {
                                t.data.forEach { holiday ->
                                    if (holiday.year == year) {
                                        val eventDecorator = ArrayList<CalendarEvent>()
                                        // each date is "MMDD": month in the first two digits, day in the next two
                                        holiday.days.forEach { day ->
                                            try {
                                                eventDecorator.add(
                                                    CalendarEvent(
                                                        PersianDate(
                                                            year,
                                                            day.date.substring(0, 2).toInt(),
                                                            day.date.substring(2, 4).toInt()
                                                        ), day.desc, true
                                                    )
                                                )
                                            } catch (e: NumberFormatException) {
                                                Timber.e(e)
                                            }
                                        }
                                        events.value = eventDecorator
                                    }
                                }
                            } else {
                                ToastUtils.showToast(getApplication(), ErrorMessage.ERROR_GET_DATA.error)
                                Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                            }
                        }

                        // Network or parsing failures are only logged here and clear isLoading; no
                        // toast is shown.
                        override fun onError(e: Throwable) {
                            Timber.e(e)
                            isLoading.set(false)
                        }

                        override fun onComplete() {

                        }
                    })
        )
    }

    /**
     * The date is split into year, month and dayOfMonth for the request, and the repository adds
     * the session token.
     */
    fun loadDaySchedule(id: String, date: PersianDate) {
        disposables.add(
            scheduleRepository.getDaySchedule(id, date.year, date.month, date.dayOfMonth)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<DaySchedule>() {
                        override fun onNext(t: DaySchedule) {
                            if (t.result == 1) {
                                // Each server entry maps to Pair(hour, status) in server order, so
                                // an empty data list still publishes an empty list.
                                val daySlotsTemp = ArrayList<Pair<Int, Int>>()
                                t.data.forEach { day ->
                                    daySlotsTemp.add(
                                        Pair(
                                            day.hour, day.status
                                        )
                                    )
                                }
                                daySlots.value = daySlotsTemp
                                // isLoading becomes true only after daySlots holds the slots from
                                // a successful reply.
                                isLoading.set(true)
                            } else {
                                // Unlike loadHolidays, the toast here shows the server's own
                                // message, while the log uses the generic error text.
                                ToastUtils.showToast(getApplication(), t.message)
                                Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                                isLoading.set(false)
                            }
                        }

                        override fun onError(e: Throwable) {
                            Timber.e(e)
                            ToastUtils.showToast(getApplication(), ErrorMessage.ERROR_SERVER.error)
                            isLoading.set(false)
                        }

                        override fun onComplete() {

                        }
                    })
        )
    }

    fun saveAppointment(year: Int, month: Int, day: Int, daySummery: String, time: String) {
        scheduleRepository.saveAppointment(year, month, day, daySummery, time)
    }

    override fun onCleared() {
        super.onCleared()
        // The isDisposed check keeps the composite from being disposed twice. After dispose, the
        // composite disposes anything added to it later.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
