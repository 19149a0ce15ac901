/*
 * Sets up application-wide state when the process starts: it installs a crash handler, applies the
 * saved locale, points the Retrofit client at the web-service base URL and sets a default font for
 * view groups. The companion object keeps the single App instance, so code without a Context can
 * reach the application.
 */
package com.zalrirex.alireza.khatoon

import android.content.Context
import android.content.res.Configuration
import android.os.StrictMode
import android.app.Application
import android.support.multidex.MultiDex
import android.support.v7.app.AppCompatDelegate
import com.views.styling.ViewGroupStyler
import com.zalrirex.alireza.khatoon.constants.ApiUrl
import com.zalrirex.alireza.khatoon.util.LocaleAndImageUtils
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import com.zalrirex.alireza.khatoon.util.uncaughtexception.CrashHandler

class App : Application() {

    init {
        // The instance is assigned in the constructor, so getInstance and appContext work from
        // anything that runs after the Application object exists, including attachBaseContext and
        // onCreate.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        val builder = StrictMode.ThreadPolicy.Builder().permitAll()
        StrictMode.setThreadPolicy(builder.build())
        MultiDex.install(this)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        LocaleAndImageUtils.setLocale(this)

        initWebService()

        initOptional()

        ViewGroupStyler.with(this)
                .defaultFont("iran_sans.ttf")
                .apply()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The locale is set again each time the system delivers a new configuration, so the locale
        // chosen through LocaleAndImageUtils stays in effect.
        LocaleAndImageUtils.setLocale(this)
    }

    companion object {

        private var instance: App? = null

        /**
         * The !! throws NullPointerException if this is read before App has been constructed.
         */
        fun getInstance(): App = instance!!

        val appContext: Context
            get() {
                return instance!!.applicationContext
            }
    }

    private fun initWebService() {
        // A JVM system property named khatoon.api.url overrides the base URL when it is set.
        // Without it, ApiUrl.BASE_URL.webService is used. This runs before any request is built
        // through RetrofitClient.
        RetrofitClient.init(System.getProperty("khatoon.api.url") ?: ApiUrl.BASE_URL.webService)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    private fun initOptional() {

    }

}
