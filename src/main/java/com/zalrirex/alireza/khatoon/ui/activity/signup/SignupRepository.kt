/*
 * Wraps the signup API call, adds the stored session token and runs the request on the IO
 * scheduler.
 */
package com.zalrirex.alireza.khatoon.ui.activity.signup

import android.content.Context
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.model.api.Signup
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SignupRepository(context: Context) {

    private val client by lazy {
        RetrofitClient.createService(ApiService::class.java)
    }
    /**
     * Read on the first signup() call and then cached for this repository's lifetime, so a later
     * token change is not seen.
     */
    private val token by lazy {
        SessionPreferences(context).token
    }

    fun signup(firstName: String, lastName: String): Observable<Signup> {
        return client.signupUser(token, firstName, lastName).subscribeOn(Schedulers.io())
    }

}
