package com.zalrirex.alireza.khatoon.ui.activity.intro

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.ui.activity.login.LoginActivity
import ir.rasef.appteach.R
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Shown on the first launch only: leaving it records that the first launch is over and goes on to Login.
 */
class IntroActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)

        findViewById<FancyButton>(R.id.acIntro_btnStart).setOnClickListener {
            SessionPreferences(this).isFirstLaunch = false
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }
}
