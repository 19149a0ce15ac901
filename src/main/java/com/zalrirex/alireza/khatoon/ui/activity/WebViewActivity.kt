/*
 * Shows a web page in an in-app WebView. The page's URL and header title come from the "title" and
 * "url" intent extras. JavaScript is enabled, and a plain WebViewClient keeps link navigation
 * inside the view instead of handing it to a browser. The back button closes the screen.
 */
package com.zalrirex.alireza.khatoon.ui.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import ir.rasef.appteach.R

class WebViewActivity : AppCompatActivity() {


    private lateinit var btnBack: TextView
    private lateinit var tvTitle: TextView
    private lateinit var webview: WebView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        initViews()
        initWebView()
        setupBackButton()
        loadContent()
    }

    private fun initViews() {
        btnBack = findViewById(R.id.acWebView_btnBack)
        tvTitle = findViewById(R.id.acWebView_tvTitle)
        webview = findViewById(R.id.acWebView_webview)
    }

    private fun initWebView() {
        configureWebView()
    }


    private fun setupBackButton() {
        btnBack.setOnClickListener {
            finish()
        }
    }

    private fun loadContent() {
        // Without extras, nothing is loaded and the title keeps its layout text.
        if (intent.extras != null) {
            val title: String = intent.getStringExtra("title")
            val url: String = intent.getStringExtra("url")
            tvTitle.text = title
            webview.loadUrl(url)
        }
    }

    private fun configureWebView() {
        webview.settings.javaScriptEnabled = true
        // Without a client set, tapped links would open outside the app.
        webview.webViewClient = WebViewClient()

    }


}
