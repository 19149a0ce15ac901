/*
 * Exposes the two login endpoints of ApiService as Observables that subscribe on the RxJava io
 * scheduler, so callers pick the thread they observe on.
 */
package com.zalrirex.alireza.khatoon.ui.activity.login

import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.model.api.Login
import com.zalrirex.alireza.khatoon.model.api.LoginVerify
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class LoginRepository {

    /**
     * Built on first use, so creating a repository does not create the Retrofit service.
     */
    private val client: ApiService by lazy {
        RetrofitClient.createService(ApiService::class.java)
    }

    fun loginUser(mobile: String): Observable<Login> {

        return client.loginUser(mobile)
            .subscribeOn(Schedulers.io())
    }

    fun verifyUser(mobile: String, code: String): Observable<LoginVerify> {

        return client.loginVerifyUser(mobile, code)
            .subscribeOn(Schedulers.io())
    }

}
