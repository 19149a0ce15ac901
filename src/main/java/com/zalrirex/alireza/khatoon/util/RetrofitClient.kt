package com.zalrirex.alireza.khatoon.util

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object RetrofitClient {
    private val converterFactory = d.b.a.a_2.a()
    private val httpClientBuilder = OkHttpClient.Builder()
    private val loggingInterceptor = HttpLoggingInterceptor()

    private lateinit var retrofit: Retrofit
    private lateinit var builder: Retrofit.Builder

    fun init(baseUrl: String) {
        setupHttpClient()
        setupRetrofit(baseUrl)
    }

    private fun setupHttpClient() {
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Logging interceptor, then the three timeouts (30 s, 30 s, 10 s)
        httpClientBuilder
            .a(loggingInterceptor)
            .a(30, TimeUnit.SECONDS)
            .b(30, TimeUnit.SECONDS)
            .c(10, TimeUnit.SECONDS)
    }

    private fun setupRetrofit(baseUrl: String) {
        builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(d.a.a.h.a())
            .addConverterFactory(converterFactory)
            .client(httpClientBuilder.build())

        retrofit = builder.build()
    }

    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}
