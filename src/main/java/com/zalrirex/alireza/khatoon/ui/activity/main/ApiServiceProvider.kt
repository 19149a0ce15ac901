/*
 * A no-argument function object that returns an ApiService from RetrofitClient.createService each
 * time it is invoked.
 */
package com.zalrirex.alireza.khatoon.ui.activity.main

import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.util.RetrofitClient

internal object ApiServiceProvider : () -> ApiService {
    override fun invoke(): ApiService {
        return RetrofitClient.createService(ApiService::class.java)
    }
}
