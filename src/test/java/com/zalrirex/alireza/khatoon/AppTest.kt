package com.zalrirex.alireza.khatoon

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.zalrirex.alireza.khatoon.db.KhatoonDatabase
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import khatoon.server.KhatoonServer
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the app in Robolectric against the server stand-in, started once per test class; App reads
 * its base URL from the khatoon.api.url setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        lateinit var server: KhatoonServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Retrofit and OkHttp see the Android platform, as on a device: callbacks on the main thread, logs to Log
            System.setProperty("java.vm.name", "Dalvik")
            // The base URL is read back from the server once it has started, so no port number is
            // fixed here.
            server = KhatoonServer.start(0)
            // Set in @BeforeClass so it is in place before any test of the class builds an
            // activity or a Retrofit client.
            System.setProperty("khatoon.api.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()

        const val SARA = "09121111111"
    }

    val context: Context get() = App.appContext

    @Before
    fun freshDatabase() {
        // Each test gets a fresh application, so a cached Room instance would still point at the
        // previous test's context.
        KhatoonDatabase.destroyInstance()
        // The server outlives each test, so a failing mode left on by one test would otherwise
        // break the next.
        server.failCalls(false)
    }

    /**
     * Runs the main looper, its clock moving on, until [done] holds; Rx and Retrofit work on their
     * own threads meanwhile.
     */
    fun waitFor(what: String = "condition", seconds: Int = 10, done: () -> Boolean) {
        // With the default of 10 seconds this allows 10000 ms of wall time.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            // Advancing the looper's clock 50 ms a pass lets delayed posts run; the 20 ms real
            // sleep gives background threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        // fail throws, so a timeout never returns normally.
        fail("timed out waiting for $what")
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        val controller = Robolectric.buildActivity(type, intent ?: Intent(context, type)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /** The next activity started (from [from] or any other), taken off the list; null when none. */
    fun nextIntent(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    /** Logs the seed's known user in, as LoginActivity leaves the session. */
    fun logIn(mobile: String = SARA) {
        val api = com.zalrirex.alireza.khatoon.util.RetrofitClient.createService(com.zalrirex.alireza.khatoon.api.ApiService::class.java)
        // The login call must come first; it makes the server issue the code that lastCode then
        // reads.
        api.loginUser(mobile).blockingFirst()
        val verified = api.loginVerifyUser(mobile, server.lastCode(mobile)).blockingFirst()
        SessionPreferences(context).apply {
            token = verified.data.token
            firstName = verified.data.userInfo.firstName
            lastName = verified.data.userInfo.lastName
            isLoggedIn = true
            isFirstLaunch = false
        }
    }

    /** Every text the view tree shows. */
    fun texts(view: View): List<String> = when {
        // Both INVISIBLE and GONE views are skipped, and so is everything beneath them.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The views of every window on screen, dialogs included, last shown first. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().let { global ->
        global.viewRootNames.map { global.getRootView(it) }.reversed()
    }

    /**
     * Clicks the shown view with [text] (or the clickable view around it) in any window, after
     * typing [type] into that window's first EditText; false when no such view is shown yet.
     */
    fun clickText(text: String, type: String? = null): Boolean {
        for (root in windows()) {
            val view = find(root) { it is TextView && it.isShown && it.text.toString() == text } ?: continue
            // Throws if [type] is given and this window has no EditText.
            if (type != null) (find(root) { it is EditText } as EditText).setText(type)
            var clickable: View = view
            // Climbs to the nearest ancestor with a click listener, such as a row around its
            // label. If none has one, the root view is clicked.
            while (!clickable.hasOnClickListeners() && clickable.parent is View) clickable = clickable.parent as View
            clickable.performClick()
            return true
        }
        return false
    }

    fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        // The sequence stops the depth-first search at the first match.
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), match) }.firstOrNull()
        else -> null
    }
}
