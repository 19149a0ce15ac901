package com.zalrirex.alireza.khatoon.util

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zalrirex.alireza.khatoon.ui.activity.SplashActivity
import ir.rasef.appteach.R
import java.io.IOException
import java.net.URL

/** Shows the push messages that Firebase hands to the app; a tap on one opens the app. */
class NotificationUtils(private val context: Context) {

    /** A notification message: the app's name over its text; a tap opens Splash. */
    fun showNotification(message: String) {
        showMessage(context.getString(R.string.app_name), message, "", Intent(context, SplashActivity::class.java))
    }

    /** A data message; [imageUrl], if any, is the picture beside the text; a tap starts [intent]. */
    fun showMessage(title: String, message: String, imageUrl: String, intent: Intent) {
        post(builder(title, message, imageUrl, intent).setStyle(Notification.BigTextStyle().bigText(message)))
    }

    /** The same with a big picture under the text, or just the text when the picture cannot be had. */
    fun showMessage(title: String, message: String, imageUrl: String, intent: Intent, bigImageUrl: String) {
        val picture = loadBitmap(bigImageUrl)
        val style = if (picture == null) Notification.BigTextStyle().bigText(message)
                    else Notification.BigPictureStyle().bigPicture(picture).setSummaryText(message)
        post(builder(title, message, imageUrl, intent).setStyle(style))
    }

    private fun builder(title: String, message: String, imageUrl: String, intent: Intent): Notification.Builder {
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
        if (imageUrl.isNotEmpty()) builder.setLargeIcon(loadBitmap(imageUrl))
        return builder
    }

    private fun post(builder: Notification.Builder) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    private fun loadBitmap(url: String): Bitmap? = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }

    companion object {
        private const val CHANNEL_ID = "messages"
        private const val NOTIFICATION_ID = 100

        /** Whether none of the app's activities is in the foreground. */
        fun isAppInBackground(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return manager.runningAppProcesses.orEmpty().none {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        context.packageName in it.pkgList
            }
        }
    }
}
