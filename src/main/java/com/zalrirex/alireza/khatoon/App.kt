package com.zalrirex.alireza.khatoon

import android.content.Context
import android.content.res.Configuration
import android.os.StrictMode
import android.support.v7.app.g
import com.c.e_2
import com.zalrirex.alireza.khatoon.constants.ApiUrl
import com.zalrirex.alireza.khatoon.util.LocaleAndImageUtils
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import com.zalrirex.alireza.khatoon.util.uncaughtexception.CrashHandler

class App : e_2() {

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        appContext

        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        val builder = StrictMode.ThreadPolicy.Builder().permitAll()
        StrictMode.setThreadPolicy(builder.build())
        android.support.d.a_2.a(this)

        g.a(true)

        LocaleAndImageUtils.setLocale(this)

        initWebService()

        initOptional()

        com.b.a.b_2.a(this)
                .a("iran_sans.ttf")
                .a()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        LocaleAndImageUtils.setLocale(this)
    }

    companion object {

        private var instance: App? = null

        val appContext: Context
            get() {
                return instance!!.applicationContext
            }
    }

    private fun initWebService() {
        RetrofitClient.init(ApiUrl.BASE_URL.getWebService())
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        android.support.d.a_2.a(this)
    }

    private fun initOptional() {

    }

}
