/*
 * Robolectric tests of the start-up and account screens and of Main, run against the test server
 * reached through server. Each test starts the screen it checks itself and inspects the intent
 * that screen would start next instead of following it. Work that ends asynchronously is awaited
 * by polling with waitFor. SessionPreferences, KashihaDatabase and RegisterActivity's registered
 * flag are shared state that tests set before starting a screen and read afterwards. The login
 * helpers find fields and buttons by type in layout order rather than by id.
 */
package com.zalrirex.alireza.khatoon

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v7.widget.RecyclerView
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrirex.alireza.khatoon.database.KashihaDatabase
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.ui.activity.SplashActivity
import com.zalrirex.alireza.khatoon.ui.activity.intro.IntroActivity
import com.zalrirex.alireza.khatoon.ui.activity.login.LoginActivity
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity
import com.zalrirex.alireza.khatoon.ui.activity.orderList.OrderListActivity
import com.zalrirex.alireza.khatoon.ui.activity.register.RegisterActivity
import com.zalrirex.alireza.khatoon.ui.activity.signup.SignupActivity
import com.zalrirex.alireza.khatoon.ui.dialog.SyncDialog
import com.zalrirex.alireza.khatoon.util.uncaughtexception.CrashActivity
import mehdi.sakout.fancybuttons.FancyButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import ss.com.bannerslider.Slider

/** Jobs 1-6, 20 and 22: start, intro, log in, register, sign up, main, crash report, no network. */
class StartTest : AppTest() {

    /**
     * Starts Splash, polls until it starts another screen and returns that intent; the city table
     * must already hold rows by then, so Splash stored the cities before moving on.
     */
    private fun launchFromSplash(): Intent {
        val splash = start(SplashActivity::class.java).get()
        var next: Intent? = null
        waitFor("Splash to move on") { next = nextIntent(splash); next != null }
        assertTrue(KashihaDatabase.getCityTable().size() > 0)
        return next!!
    }

    @Test
    fun splashStoresCitiesThenOpensIntroLoginOrMainBySession() {
        assertEquals(IntroActivity::class.java.name, launchFromSplash().component!!.className)
        assertEquals("تهران", KashihaDatabase.getCityTable().getCityBySid(101).name)

        // Each launchFromSplash call starts a new Splash, so changing the session between calls
        // selects its next screen: a first launch goes to Intro, a later one to Login, and a
        // logged-in session to Main.
        SessionPreferences(context).isFirstLaunch = false
        assertEquals(LoginActivity::class.java.name, launchFromSplash().component!!.className)

        SessionPreferences(context).isLoggedIn = true
        assertEquals(MainActivity::class.java.name, launchFromSplash().component!!.className)
    }

    @Test
    fun splashLeftBeforeTheCitiesAreStoredMovesOnWhenItReturns() {
        // Only create() runs, so Splash is neither started nor resumed while its city load
        // finishes.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        val splash = controller.get()
        waitFor("the cities") { splash.findViewById<View>(R.id.acSplash_rlLoading).visibility == View.GONE }
        // Gives a navigation queued when loading ends time to show before asserting that none
        // happened.
        Thread.sleep(300)
        assertEquals(null, nextIntent(splash))
        // Starting and resuming it afterwards must be enough for it to move on to Intro.
        controller.start().resume()
        waitFor("Intro") { nextIntent(splash)?.component?.className == IntroActivity::class.java.name }
    }

    @Test
    fun introRecordsTheFirstLaunchAndGoesToLogin() {
        val intro = start(IntroActivity::class.java).get()
        // performClick runs the handler synchronously, so the preference and the next intent are
        // checked without waiting.
        intro.findViewById<View>(R.id.acIntro_btnStart).performClick()
        assertFalse(SessionPreferences(context).isFirstLaunch)
        assertEquals(LoginActivity::class.java.name, nextIntent(intro)!!.component!!.className)
    }

    // the views that the bindings hold, in layout order
    private fun <T : View> all(root: View, type: Class<T>): List<T> = when {
        // Depth-first in layout order: a matching view is returned without searching its children,
        // and a view that is neither a match nor a group adds nothing.
        type.isInstance(root) -> listOf(type.cast(root))
        root is ViewGroup -> (0 until root.childCount).flatMap { all(root.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * The first FancyButton in the login layout is the request-code button, and requestCode takes
     * the first EditText there as the user name field.
     */
    private fun requestCodeButton(login: LoginActivity) = all(login.findViewById(R.id.layoutLogin), FancyButton::class.java)[0]

    private fun requestCode(login: LoginActivity, mobile: String) {
        all(login.findViewById(R.id.layoutLogin), EditText::class.java)[0].setText(mobile)
        requestCodeButton(login).performClick()
        // verify is usually called with server.lastCode right after this returns, so the wait has
        // to cover the server's answer to the code request.
        waitFor("the verify step") { login.findViewById<View>(R.id.layoutLoginVerify).visibility == View.VISIBLE }
    }

    private fun verify(login: LoginActivity, code: String) {
        login.findViewById<EditText>(R.id.editLoginVerifyCode).setText(code)
        login.findViewById<View>(R.id.buttonLoginVerify).performClick()
    }

    @Test
    fun knownUserLogsInWithTheSmsCodeAndGoesToMain() {
        // Set before logging in so that the login flow sends it; the last wait checks that the
        // server stored it under the mobile and that the app set registerTokenFb.
        SessionPreferences(context).tokenFireBase = "fcm-sara"
        val login = start(LoginActivity::class.java).get()
        requestCode(login, SARA)
        verify(login, server.lastCode(SARA))

        waitFor("Main") { nextIntent(login) != null }
        val session = SessionPreferences(context)
        assertTrue(session.token.isNotEmpty())
        assertEquals("سارا", session.firstName)
        assertTrue(session.isLoggedIn)
        waitFor("the firebase token") { server.firebaseTokens()[SARA] == "fcm-sara" && SessionPreferences(context).registerTokenFb }
    }

    @Test
    fun newUserGoesFromLoginToSignupThenMain() {
        // A mobile the assertions below expect the server to treat as a new user, so verifying it
        // leads to Sign-up rather than Main.
        val mobile = "09127777777"
        val login = start(LoginActivity::class.java).get()
        requestCode(login, mobile)
        verify(login, server.lastCode(mobile))
        var signup: Intent? = null
        waitFor("Sign-up") { signup = nextIntent(login); signup != null }
        assertEquals(SignupActivity::class.java.name, signup!!.component!!.className)

        // Sign-up is started fresh rather than from Login's intent, so any extras in that intent
        // play no part; its first two fields take first and last name, and its first FancyButton
        // submits.
        val activity = start(SignupActivity::class.java).get()
        val names = all(activity.window.decorView, EditText::class.java)
        names[0].setText("مینا")
        names[1].setText("کریمی")
        all(activity.window.decorView, FancyButton::class.java)[0].performClick()
        var main: Intent? = null
        waitFor("Main") { main = nextIntent(activity); main != null }
        assertEquals(MainActivity::class.java.name, main!!.component!!.className)
        // Once Main's intent has been taken, a second call finds nothing, so Sign-up started only
        // Main.
        assertEquals(null, nextIntent(activity))
        assertTrue(SessionPreferences(context).isLoggedIn)
    }

    @Test
    fun loginRefusesAnEmptyFieldAndAWrongCode() {
        val login = start(LoginActivity::class.java).get()
        // With the field empty, the toast is read right after the click, without waiting.
        requestCodeButton(login).performClick()
        assertEquals("لطفا نام کاربری خود را مشخص کنید", ShadowToast.getTextOfLatestToast())
        // clickText returns whether it found the label; switching to e-mail login must change the
        // first field to e-mail input, and switching back restores mobile entry before
        // requestCode.
        assertTrue(clickText("ورود با ایمیل"))
        val userName = all(login.findViewById(R.id.layoutLogin), EditText::class.java)[0]
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, userName.inputType)
        assertTrue(clickText("ورود با شماره همراه"))

        requestCode(login, SARA)
        // An empty code is refused at once; a wrong one is refused only after the server answers,
        // and then no screen opens and the token stays empty.
        verify(login, "")
        assertEquals("کد فعال سازی را وارد نمایید", ShadowToast.getTextOfLatestToast())

        verify(login, "0")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "خطا در دریافت اطلاعات" }
        assertEquals(null, nextIntent(login))
        assertEquals("", SessionPreferences(context).token)
    }

    @Test
    fun registerRefusesABadEmailAndSendsAGoodForm() {
        // The registered flag is static, so it is cleared before and after this test; left set, it
        // would make later Login screens open on the verify step, as the check below shows.
        RegisterActivity.setRegistered(false)
        val register = start(RegisterActivity::class.java).get()
        register.findViewById<EditText>(R.id.acRegister_etPhone).setText("09125555555")
        register.findViewById<EditText>(R.id.acRegister_etEmail).setText("mina.example.com")
        register.findViewById<EditText>(R.id.acRegister_etNationalCode).setText("0012345678")
        register.findViewById<View>(R.id.acRegister_btnRegister).performClick()
        assertEquals("ایمیل نامعتبر است", ShadowToast.getTextOfLatestToast())

        register.findViewById<EditText>(R.id.acRegister_etEmail).setText("mina@example.com")
        register.findViewById<View>(R.id.acRegister_btnRegister).performClick()
        waitFor("the registration") { register.isFinishing }
        assertTrue(RegisterActivity.isRegistered())

        // back on Login, its verify step takes the code sent to the registered phone
        val login = start(LoginActivity::class.java).get()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.layoutLoginVerify).visibility)
        // The code the registration sent to the phone given in the form.
        verify(login, server.lastCode("09125555555"))
        RegisterActivity.setRegistered(false)
        waitFor("Sign-up") { nextIntent(login)?.component?.className == SignupActivity::class.java.name }
    }

    @Test
    fun mainShowsServiceLevelsAndSliderChoosesCitySearchesAndOpensTheMenusScreens() {
        logIn()
        KashihaDatabase.getCityTable().save(101, 10, "تهران")
        KashihaDatabase.getSettingTable().currentCity = 101
        val main = start(MainActivity::class.java).get()
        waitFor("the services") { texts(main).containsAll(listOf("مو", "ناخن", "پوست")) }
        // the update from the server ran behind SyncDialog
        val sync = ShadowDialog.getShownDialogs().single { it is SyncDialog }
        waitFor("the update to end") { !sync.isShowing }
        waitFor("level 1 and sub services of the first") { texts(main).containsAll(listOf("کوتاهی مو", "رنگ مو", "کوتاهی ساده")) }
        val subServices = main.findViewById<RecyclerView>(R.id.recyclerMainSubService)
        // Tehran has three hairdressers for the first sub-service, against four across all cities
        // in HairdresserListTest.
        waitFor("the count of Tehran's hairdressers") { texts(subServices.getChildAt(0)).take(2) == listOf("کوتاهی ساده", "3") }
        val slider = main.findViewById<Slider>(R.id.home_slider)
        waitFor("the slides") { texts(slider).isEmpty() && find(slider) { it is android.widget.ImageView } != null }

        // country -> state -> city, as Splash stores them
        KashihaDatabase.getCityTable().apply { save(1, 0, "ایران"); save(10, 1, "تهران"); save(102, 10, "شمیرانات") }
        // Tapping the title opens the city chooser, which walks country, state and city; each name
        // is clicked once its list appears, and choosing the city stores 102 as current and shows
        // its name.
        main.findViewById<TextView>(R.id.textTitleToolbar).performClick()
        for (name in listOf("ایران", "تهران", "شمیرانات")) {
            waitFor(name) { clickText(name) }
        }
        waitFor("the city") { KashihaDatabase.getSettingTable().currentCity == 102 }
        waitFor("the title") { main.findViewById<TextView>(R.id.textTitleToolbar).text == "شمیرانات" }

        main.findViewById<View>(R.id.acMain_btnSearch).performClick()
        // The dialog is confirmed with the query, and the intent it starts carries the search
        // extras that HairdresserListTest opens the list with.
        waitFor("the search dialog") { clickText("تایید", type = "گیسو") }
        val list = nextIntent(main)!!
        assertEquals("search", list.getStringExtra("type"))
        assertEquals("گیسو", list.getStringExtra("teacherName"))

        main.findViewById<View>(R.id.acMain_btnMenu).performClick()
        // The popup is not clicked through its views: the item titled as the orders entry is found
        // and passed straight to the popup's click listener.
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val orders = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == "سفارش ها" }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(orders)
        assertEquals(OrderListActivity::class.java.name, nextIntent(main)!!.component!!.className)
    }

    @Test
    fun uncaughtExceptionOpensCrashActivityWhichSendsTheReport() {
        // Calls the handler the app installed directly instead of throwing, so the test thread
        // keeps running; it must start CrashActivity from the App instance with the stack trace in
        // STACKTRACE.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val intent = shadowOf(App.getInstance()).nextStartedActivity
        assertEquals(CrashActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("STACKTRACE")!!.contains("boom"))

        start(CrashActivity::class.java, intent)
        waitFor("the report") { server.crashReports().any { it.contains("boom") } }
    }

    @Test
    fun noNetworkShowsTheErrorLayoutAndRefreshRunsTheActionOnceConnected() {
        val connectivity = shadowOf(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Keeps the current network info so it can be restored, then sets none to put the device
        // offline.
        val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val login = start(LoginActivity::class.java).get()
        val error = login.findViewById<View>(R.id.layoutErrorNetwork)
        assertEquals(View.VISIBLE, error.visibility)

        login.findViewById<View>(R.id.buttonRefreshErrorNetwork).performClick()
        assertEquals(View.VISIBLE, error.visibility)

        // Refreshing while offline leaves the error layout shown; once the network is back, a
        // refresh hides it at once and a code request then goes through.
        connectivity.setActiveNetworkInfo(network)
        login.findViewById<View>(R.id.buttonRefreshErrorNetwork).performClick()
        assertEquals(View.GONE, error.visibility)
        requestCode(login, SARA)
    }
}
