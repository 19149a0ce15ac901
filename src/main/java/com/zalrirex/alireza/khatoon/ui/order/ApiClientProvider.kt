package com.zalrirex.alireza.khatoon.ui.order

import com.zalrirex.alireza.khatoon.api.ApiClient
import com.zalrirex.alireza.khatoon.util.RetrofitClient

object ApiClientProvider : () -> ApiClient {
    override fun invoke(): ApiClient {
        return RetrofitClient.createService(ApiClient::class.java)
    }
}
