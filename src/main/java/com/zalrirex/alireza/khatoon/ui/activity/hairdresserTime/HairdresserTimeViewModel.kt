package com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.DaySchedule
import com.zalrirex.alireza.khatoon.model.api.Holiday
import com.zalrirex.alireza.khatoon.util.ToastUtils
import f.a.a_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import ir.mirrajabi.persiancalendar.a.e.b_2
import ir.mirrajabi.persiancalendar.a.e.f_2

class HairdresserTimeViewModel(application: Application) : AndroidViewModel(application) {

    private val scheduleRepository = HairdresserScheduleRepository(application)

    private val disposables = CompositeDisposable()

    val isLoading = ObservableField<Boolean>(false)
    private val isProcessing = ObservableField<Boolean>(false)
    val events = MutableLiveData<List<b_2>>()
    val daySlots = MutableLiveData<List<Pair<Int, Int>>>()

    fun loadHolidays(year: Int) {
        disposables.add(
            scheduleRepository.getHoliday()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Holiday>() {
                        override fun onNext(t: Holiday) {
                            if (t.result == 1) {
                                t.data.forEach { holiday ->
                                    if (holiday.year == year) {
                                        val eventDecorator = ArrayList<b_2>()
                                        // each date is "MMDD": month in the first two digits, day in the next two
                                        holiday.days.forEach { day ->
                                            try {
                                                eventDecorator.add(
                                                    b_2(
                                                        f_2(
                                                            year,
                                                            day.date.substring(0, 2).toInt(),
                                                            day.date.substring(2, 4).toInt()
                                                        ), day.desc, true
                                                    )
                                                )
                                            } catch (e: NumberFormatException) {
                                                a_2.a(e)
                                            }
                                        }
                                        events.b(eventDecorator)
                                    }
                                }
                            } else {
                                ToastUtils.showToast(getApplication(), ErrorMessage.ERROR_GET_DATA.error)
                                a_2.b(ErrorMessage.ERROR_GET_DATA.error)
                            }
                        }

                        override fun onError(e: Throwable) {
                            a_2.a(e)
                            isLoading.set(false)
                        }

                        override fun onComplete() {

                        }
                    })
        )
    }

    fun loadDaySchedule(id: String, date: f_2) {
        disposables.add(
            scheduleRepository.getDaySchedule(id, date.a(), date.b(), date.c())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<DaySchedule>() {
                        override fun onNext(t: DaySchedule) {
                            if (t.result == 1) {
                                val daySlotsTemp = ArrayList<Pair<Int, Int>>()
                                t.data.forEach { day ->
                                    daySlotsTemp.add(
                                        Pair(
                                            day.hour, day.status
                                        )
                                    )
                                }
                                daySlots.b(daySlotsTemp)
                                isLoading.set(true)
                            } else {
                                ToastUtils.showToast(getApplication(), t.message)
                                a_2.b(ErrorMessage.ERROR_GET_DATA.error)
                                isLoading.set(false)
                            }
                        }

                        override fun onError(e: Throwable) {
                            a_2.a(e)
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
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
