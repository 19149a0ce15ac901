package com.zalrirex.alireza.khatoon.ui.activity.credit

import com.zalrirex.alireza.khatoon.api.ApiClient
import com.zalrirex.alireza.khatoon.util.RetrofitClient

internal object ApiServiceProvider {
    fun createApiService() = RetrofitClient.createService(ApiClient::class.java)
}
