@file:JvmName("NetworkErrorView")

package com.zalrirex.alireza.khatoon.util

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrirex.alireza.khatoon.AppResourceIds
import ir.rasef.appteach.R
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Shows the network error layout. Its image opens a dialog that exits or opens the Wi-Fi or
 * data roaming settings; its refresh button runs [op] and hides the layout once connected.
 */
fun Activity.bindNetworkErrorLayout(op: () -> Unit) {
    findViewById<LinearLayout>(AppResourceIds.ViewIds.layoutErrorNetwork).apply {
        visibility = View.VISIBLE
    }
    findViewById<ImageView>(AppResourceIds.ViewIds.imageErrorNetwork).setOnClickListener {
        MaterialDialog.Builder(this)
            .a(R.string.caution)
            .b(R.string.message_enabled_network)
            .d(R.color.primaryTextIcon)
            .f(R.string.exit)
            .e(R.string.enabled_wifi)
            .g(R.string.enabled_data)
            .c(MaterialDialog.SingleButtonCallback { _, _ -> finish() })
            .a(MaterialDialog.SingleButtonCallback { _, _ -> openWifiSettings() })
            .b(MaterialDialog.SingleButtonCallback { _, _ -> openDataRoamingSettings() })
            .c()
    }
    findViewById<FancyButton>(AppResourceIds.ViewIds.buttonRefreshErrorNetwork).setOnClickListener {
        if (NetworkUtils.isConnected(this)) {
            op()
            findViewById<LinearLayout>(AppResourceIds.ViewIds.layoutErrorNetwork).visibility = View.GONE
        }
    }
}
