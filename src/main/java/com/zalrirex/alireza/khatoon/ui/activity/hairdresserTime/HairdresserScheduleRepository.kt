/*
 * Fetches holiday data and one day's schedule through the ApiService Retrofit client, and stores a
 * chosen appointment in OrderPreferences. Both network calls subscribe on the io scheduler, so
 * callers only choose the thread they observe on.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime

import android.content.Context
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.model.api.DaySchedule
import com.zalrirex.alireza.khatoon.model.api.Holiday
import com.zalrirex.alireza.khatoon.prefs.OrderPreferences
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class HairdresserScheduleRepository(private val context: Context) {

    private val client by lazy { RetrofitClient.createService(ApiService::class.java) }
    /**
     * Read from SessionPreferences on the first getDaySchedule call, then kept for the lifetime of
     * this repository.
     */
    private val token by lazy { SessionPreferences(context).token }

    fun getHoliday(): Observable<Holiday> = client.getHolidays().subscribeOn(Schedulers.io())

    fun getDaySchedule(id: String, year: Int, month: Int, day: Int): Observable<DaySchedule> =
        client.getDaySchedule(token, id, year, month, day).subscribeOn(Schedulers.io())

    /**
     * Each field is written through a new OrderPreferences instance built from the same context.
     */
    fun saveAppointment(year: Int, month: Int, day: Int, daySummery: String, time: String) {
        OrderPreferences(context).year = year
        OrderPreferences(context).month = month
        OrderPreferences(context).day = day
        OrderPreferences(context).daySummery = daySummery
        OrderPreferences(context).hour = time
    }
}
