/*
 * Starts system screens from any Context: the Wi-Fi network picker, the data roaming settings, and
 * a view intent for a URI string. Only openUri catches a missing handler and shows a toast
 * instead. The two settings helpers let ActivityNotFoundException propagate to the caller.
 */
package com.zalrirex.alireza.khatoon.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.provider.Settings

fun Context.openWifiSettings() {
    startActivity(Intent(WifiManager.ACTION_PICK_WIFI_NETWORK))
}

fun Context.openDataRoamingSettings() {
    startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
}

object SystemIntents {
    fun openUri(context: Context, uri: String) = context.openUri(uri)
}

fun Context.openUri(uri: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast("خطا در نمایش صفحه")
    }
}
