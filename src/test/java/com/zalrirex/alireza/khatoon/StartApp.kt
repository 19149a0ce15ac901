package com.zalrirex.alireza.khatoon

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.zalrirex.alireza.khatoon.ui.activity.intro.IntroActivity
import com.zalrirex.alireza.khatoon.ui.activity.login.LoginActivity
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not one of the tests): starts the server stand-in, launches the
 * manifest's launcher activity through the app's own App and prints what each screen shows, doing
 * a user's part where a screen waits for one: Intro's start button, then Login with the seed
 * user's mobile and the code that the server's SMS log carries, up to Main.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Each screen's next intent becomes the next screen. The loop ends when nothing starts
        // within 5 seconds, because that timeout is swallowed and next stays null.
        while (intent != null) {
            val activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // Lets the work the activity posted to the main looper run before its texts are read
            // or clicked.
            shadowOf(Looper.getMainLooper()).idle()
            when (activity) {
                is IntroActivity -> print(activity).also { clickText("شروع") }
                is LoginActivity -> {
                    print(activity)
                    (find(activity.findViewById(R.id.layoutLogin)) { it is EditText } as EditText).setText(SARA)
                    clickText("دریافت کد فعال سازی")
                    waitFor("the code") { server.lastCode(SARA) != null }
                    activity.findViewById<EditText>(R.id.editLoginVerifyCode).setText(server.lastCode(SARA))
                    clickText("ورود")
                }
                is MainActivity -> runCatching { waitFor(seconds = 5) { texts(activity).contains("کوتاهی ساده") } }.also { print(activity) }
                else -> print(activity)
            }
            var next: Intent? = null
            runCatching { waitFor(seconds = 5) { next = shadowOf(activity).nextStartedActivity; next != null } }
            intent = next
        }
    }

    private fun print(activity: Activity) =
        println("== " + activity.javaClass.simpleName + "\n" + texts(activity).filter { it.isNotBlank() }.joinToString("\n"))
}
