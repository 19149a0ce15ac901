/*
 * Supplies the payment screen's data as RxJava Observables by combining values stored in
 * SessionPreferences and OrderPreferences with two ApiService calls, one for credit and one for
 * order creation. Both network calls share one session token. createOrder builds its booking time
 * from the same order preferences that loadDateTime reads, so those values must be stored before
 * an order is placed.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresserPayment

import android.content.Context
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.model.api.Credit
import com.zalrirex.alireza.khatoon.model.api.Order
import com.zalrirex.alireza.khatoon.prefs.OrderPreferences
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class HairdresserPaymentRepository(private val context: Context) {

    private val client by lazy { RetrofitClient.createService(ApiService::class.java) }
    /**
     * Because this is lazy, the token is read from the session on first use and then kept for the
     * life of this repository, so a token saved later is not seen.
     */
    private val token by lazy { SessionPreferences(context).token }

    fun loadFullName(): Observable<String> {
        // Observable.just takes a value that is already built, so the name is read from
        // preferences at the moment this method is called, and subscribeOn only moves the emission
        // to the IO thread; loadServices and loadDateTime behave the same way.
        return Observable.just(
            String.format(
                "%s %s",
                SessionPreferences(context).firstName,
                SessionPreferences(context).lastName
            )
        ).subscribeOn(Schedulers.io())
    }

    fun loadCredit(): Observable<Credit> {
        return client.getCredit(token)
            .subscribeOn(Schedulers.io())
    }

    fun loadServices(): Observable<String> {
        return Observable.just(OrderPreferences(context).serviceSelected)
            .subscribeOn(Schedulers.io())
    }

    fun loadDateTime(): Observable<Pair<String, String>> {
        return Observable.just(
            Pair(
                OrderPreferences(context).daySummery,
                OrderPreferences(context).hour
            )
        ).subscribeOn(Schedulers.io())
    }

    fun createOrder(
        id: String,
        services: String,
        payMethod: String,
        usingCredit: String,
        coupon: String,
        bank: String
    ): Observable<Order> {

        return client.setOrder(
            token,
            id,
            services,
            payMethod,
            usingCredit,
            bookingTime(),
            coupon,
            bank
        )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Puts the stored year, month, day and hour into one JSON object and returns it as a string,
     * which setOrder receives as its booking time.
     */
    private fun bookingTime(): String {
        val orderPreferences = OrderPreferences(context)
        return JSONObject().also {
            it.put("year", orderPreferences.year)
            it.put("month", orderPreferences.month)
            it.put("day", orderPreferences.day)
            it.put("hour", orderPreferences.hour)
        }.toString()
    }
}
