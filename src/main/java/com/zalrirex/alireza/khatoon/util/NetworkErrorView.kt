/*
 * Binds an activity's network-error layout; the object only forwards to the Activity extension for
 * callers that want a plain call. Binding shows the layout at once and installs two click
 * listeners on views found by ids from AppResourceIds. The retry callback op runs only when
 * NetworkUtils.isConnected reports a connection, so tapping refresh while offline leaves the
 * layout shown and does nothing.
 */
package com.zalrirex.alireza.khatoon.util

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrirex.alireza.khatoon.AppResourceIds
import ir.rasef.appteach.R
import mehdi.sakout.fancybuttons.FancyButton

object NetworkErrorView {
    fun bindNetworkErrorLayout(activity: Activity, op: () -> Unit) = activity.bindNetworkErrorLayout(op)
}

/**
 * Shows the network error layout. Its image opens a dialog that exits or opens the Wi-Fi or
 * data roaming settings; its refresh button runs [op] and hides the layout once connected.
 */
fun Activity.bindNetworkErrorLayout(op: () -> Unit) {
    // The layout is shown without a connectivity check; the caller decides when the error applies.
    findViewById<LinearLayout>(AppResourceIds.ViewIds.layoutErrorNetwork).apply {
        visibility = View.VISIBLE
    }
    findViewById<ImageView>(AppResourceIds.ViewIds.imageErrorNetwork).setOnClickListener {
        // A new dialog is built on each tap of the image, and its neutral button finishes only
        // this activity.
        MaterialDialog.Builder(this)
            .title(R.string.caution)
            .content(R.string.message_enabled_network)
            .contentColorRes(R.color.primaryTextIcon)
            .neutralText(R.string.exit)
            .positiveText(R.string.enabled_wifi)
            .negativeText(R.string.enabled_data)
            .onNeutral(MaterialDialog.SingleButtonCallback { _, _ -> finish() })
            .onPositive(MaterialDialog.SingleButtonCallback { _, _ -> openWifiSettings() })
            .onNegative(MaterialDialog.SingleButtonCallback { _, _ -> openDataRoamingSettings() })
            .show()
    }
    // op runs before the layout is hidden, so the caller's reload starts while the error layout is
    // still visible.
    findViewById<FancyButton>(AppResourceIds.ViewIds.buttonRefreshErrorNetwork).setOnClickListener {
        if (NetworkUtils.isConnected(this)) {
            op()
            findViewById<LinearLayout>(AppResourceIds.ViewIds.layoutErrorNetwork).visibility = View.GONE
        }
    }
}
