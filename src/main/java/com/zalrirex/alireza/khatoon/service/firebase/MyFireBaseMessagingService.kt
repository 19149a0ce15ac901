/*
 * Handles incoming Firebase messages along two independent paths. A notification payload is shown
 * through NotificationUtils only when the app is not in the background. A data payload has its
 * title and message keys turned into a notification that opens SplashActivity. A message carrying
 * both payloads triggers both paths, and each show call builds a fresh NotificationUtils.
 */
package com.zalrirex.alireza.khatoon.service.firebase

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalrirex.alireza.khatoon.ui.activity.SplashActivity
import com.zalrirex.alireza.khatoon.util.NotificationUtils
import org.json.JSONException

class MyFireBaseMessagingService : FirebaseMessagingService() {
    /**
     * Log tag used for the data-message exception below.
     */
    private val tag = MyFireBaseMessagingService::class.java.simpleName

    private val registrationCompleteAction = "registrationComplete"
    private val pushNotificationAction = "pushNotification"

    private lateinit var notificationUtils: NotificationUtils


    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        Log.i("LOG", "Message: $remoteMessage")

        // A null message is logged above and then ignored.
        if (remoteMessage == null)
            return

        if (remoteMessage.notification != null) {
            // A missing body becomes an empty string, so a notification is still shown.
            val body = remoteMessage.notification!!.body ?: ""
            showNotification(body)
        }

        if (remoteMessage.data.isNotEmpty()) {
            try {
                // Any exception from building the data notification is logged here, so it does not
                // escape onMessageReceived.
                handleDataMessage(remoteMessage)
            } catch (e: Exception) {
                Log.e(tag, "Exception Data Notif", e)
            }

        }
    }

    private fun showNotification(message: String) {
        // When isAppInBackground reports true, nothing is shown on this path.
        if (!NotificationUtils.isAppInBackground(applicationContext)) {
                val notificationUtils = NotificationUtils(applicationContext)
                notificationUtils.showNotification(message)
        }
    }

    private fun handleDataMessage(remoteMessage: RemoteMessage) {
        buildDataNotification(remoteMessage)
    }

    private fun buildDataNotification(remoteMessage: RemoteMessage) {
        try {
            // Missing title or message keys fall back to empty strings.
            val title = remoteMessage.data["title"] ?: ""
            val message = remoteMessage.data["message"] ?: ""

            // With imageUrl empty, the branch below always takes showMessage.
            val imageUrl = ""


            val intent = Intent(applicationContext, SplashActivity::class.java)
            // The message text reaches SplashActivity as the "message" extra.
            intent.putExtra("message", message)

            if (TextUtils.isEmpty(imageUrl)) {
                showMessage(applicationContext, title, message, imageUrl, intent)
            }else{
                // image is present, show notification with image
                showMessageWithImage(applicationContext, title, message, imageUrl, intent, imageUrl)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun showMessage(
        context: Context,
        title: String,
        message: String,
        imageUrl: String,
        intent: Intent
    ) {
        notificationUtils = NotificationUtils(context)
        // The activity starts in a new task and any existing task is cleared.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        notificationUtils.showMessage(title, message, imageUrl, intent)
    }

    private fun showMessageWithImage(
        context: Context,
        title: String,
        message: String,
        imageUrl: String,
        intent: Intent,
        bigImageUrl: String
    ) {
        notificationUtils = NotificationUtils(context)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The same imageUrl is passed as both the image and the big image argument.
        notificationUtils.showMessage(title, message, imageUrl, intent, bigImageUrl)
    }

}
