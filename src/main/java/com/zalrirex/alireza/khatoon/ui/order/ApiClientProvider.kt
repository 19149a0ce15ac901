/*
 * Supplies an ApiService as a no-argument function by calling RetrofitClient.createService on
 * every invocation.
 */
package com.zalrirex.alireza.khatoon.ui.order

import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.util.RetrofitClient

object ApiClientProvider : () -> ApiService {
    override fun invoke(): ApiService {
        return RetrofitClient.createService(ApiService::class.java)
    }
}
