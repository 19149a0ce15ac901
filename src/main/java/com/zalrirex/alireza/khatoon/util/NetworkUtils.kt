/*
 * Reports, through ConnectivityManager's active network, whether the device is online; the
 * top-level function forwards to the looser check.
 */
package com.zalrirex.alireza.khatoon.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network makes == true false, and a link still being set up counts here, unlike
        // isConnected.
        return manager.activeNetworkInfo?.isConnectedOrConnecting == true
    }

    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}

fun isNetworkAvailable(context: Context) = NetworkUtils.isNetworkAvailable(context)
