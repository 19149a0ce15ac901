/*
 * Builds one shared Retrofit instance. init must run before createService; otherwise createService
 * throws, because retrofit is an uninitialized lateinit property. Setup first configures the
 * shared OkHttp builder with body logging and timeouts, then builds a client from it and a
 * Retrofit that uses Gson converters and RxJava2 call adapters.
 */
package com.zalrirex.alireza.khatoon.util

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    private val converterFactory = GsonConverterFactory.create()
    private val httpClientBuilder = OkHttpClient.Builder()
    private val loggingInterceptor = HttpLoggingInterceptor()

    private lateinit var retrofit: Retrofit
    private lateinit var builder: Retrofit.Builder

    fun init(baseUrl: String) {
        setupHttpClient()
        setupRetrofit(baseUrl)
    }

    /**
     * Each call changes the same shared builder, so a second init adds another logging interceptor
     * on top of the first.
     */
    private fun setupHttpClient() {
        // At BODY level, the interceptor logs headers and the full request and response bodies.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Logging interceptor, then the three timeouts (30 s, 30 s, 10 s)
        httpClientBuilder
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
    }

    private fun setupRetrofit(baseUrl: String) {
        builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .client(httpClientBuilder.build())

        retrofit = builder.build()
    }

    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}
