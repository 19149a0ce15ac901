package com.zalrirex.alireza.khatoon.ui.activity.pay

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import ir.rasef.appteach.R

/**
 * The bank's payment page at the pay URL that the server returned; the bank confirms the payment to the server.
 */
class ActivityPayment : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        findViewById<ImageView>(R.id.img_activityPayment_back).setOnClickListener { finish() }

        findViewById<WebView>(R.id.webView_activityPayment).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra(INTENT_PAY_URL))
        }
    }

    companion object {
        const val INTENT_PAY_URL = "INTENT_PAY_URL"
    }
}
