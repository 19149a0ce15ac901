/*
 * Builds the Retrofit implementation of ApiService through RetrofitClient.
 */
package com.zalrirex.alireza.khatoon.ui.activity.credit

import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.util.RetrofitClient

internal object ApiServiceProvider {
    fun createApiService() = RetrofitClient.createService(ApiService::class.java)
}
