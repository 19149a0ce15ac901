/*
 * Drives the app's booking flow in Robolectric, screen by screen, from the hairdresser list
 * through services, day and hour, and payment to the bank page, then checks each refusal on the
 * way. The helpers build on each other: hairdresser opens the details, services goes on from
 * there, time picks services and opens the calendar, and payment picks a free hour and opens the
 * payment screen. A test calls the deepest helper it needs. Each screen is started with the intent
 * the screen before it started, taken through next. Results are checked on screen and against the
 * server's stored orders and credit, and the shown field carries the calendar's month from one
 * showDay call to the next.
 */
package com.zalrirex.alireza.khatoon

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalrirex.alireza.khatoon.adapter.MainServiceAdapter
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.database.KashihaDatabase
import com.zalrirex.alireza.khatoon.db.KhatoonDatabase
import com.zalrirex.alireza.khatoon.model.ServiceOrder
import com.zalrirex.alireza.khatoon.prefs.OrderPreferences
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.ui.activity.HairdressersList.HairdresserListActivity
import com.zalrirex.alireza.khatoon.ui.activity.hairdresser.HairdresserActivity
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserPayment.HairdresserPaymentActivity
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserPaymentConfirm.HairdresserPaymentConfirmActivity
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserService.HairdresserServiceActivity
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime.HairdresserTimeActivity
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime.HairdresserTimeViewModel
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity
import com.zalrirex.alireza.khatoon.ui.activity.main.MainDataRepository
import com.zalrirex.alireza.khatoon.ui.activity.pay.ActivityPayment
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import ir.mirrajabi.persiancalendar.PersianCalendarView
import ir.mirrajabi.persiancalendar.core.models.PersianDate
import ir.mirrajabi.persiancalendar.helpers.DateConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.Executors

/** Jobs 8-12: hairdresser, services, day and hour, payment, bank page; then the rules they rest on. */
class BookingTest : AppTest() {

    /**
     * The second seed user, logged in only by the credit test; order lookups for that user take
     * this mobile.
     */
    private val maryam = "09123333333"
    /**
     * Maps hairdresser ids to the names their rows and details show. An id outside the map gives
     * null, which no shown text equals, so the waits that use it time out.
     */
    private val names = mapOf("1" to "آرایشگاه گیسو", "2" to "سالن زیبایی مهتاب")

    // Room refuses the main thread
    private val background = Executors.newSingleThreadExecutor()

    // the day that the calendar of the time screen shows
    private var shown: LocalDate = LocalDate.now()

    @Before
    fun loadHairdressers() {
        // Logs in first, so the session is in place for every screen the test opens.
        logIn()
        val repository = MainDataRepository(context)
        // blockingFirst waits on this thread for the first response.
        val update = repository.fetchUpdates().blockingFirst()
        // The save runs on the executor and get blocks until it ends, so the data is stored before
        // any screen opens; an exception in the save comes out here, wrapped in
        // ExecutionException.
        background.submit { repository.saveUpdateData(update.data) }.get()
    }

    // ---- the screens, each opened with the intent that the screen before it started ----

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Set inside the wait, because the lambda must both take the intent off the list and
        // report success.
        var intent: Intent? = null
        waitFor("${type.simpleName} to open") { intent = nextIntent(from); intent != null }
        // Fails at once when the previous screen started some other activity.
        assertEquals(type.name, intent!!.component!!.className)
        // Starting from the captured intent keeps its extras, such as the id bundles that later
        // tests read.
        return start(type, intent).get()
    }

    /** Opened from the list of the hairdressers that give a simple haircut in Tehran, as Main opens it. */
    private fun hairdresser(id: String): HairdresserActivity {
        // The city row is stored and made current before the list starts, so the list loads with
        // that city already set.
        KashihaDatabase.getCityTable().save(101, 10, "تهران")
        KashihaDatabase.getSettingTable().currentCity = 101
        // The course id and name are the same pair the services test finds stored as
        // ServiceOrder(111, "کوتاهی ساده", 80000).
        val list = start(HairdresserListActivity::class.java, Intent(context, HairdresserListActivity::class.java)
            .putExtra("courseID", "111").putExtra("courseName", "کوتاهی ساده")).get()
        // Rows arrive from a load after setup, so the wait polls until some row shows the
        // hairdresser's name.
        waitFor("the hairdresser in the list") { rows(list, R.id.recyclerHairdresserList).any { texts(it).contains(names[id]) } }
        // Clicks the row view itself, as a tap on the row would.
        rows(list, R.id.recyclerHairdresserList).first { texts(it).contains(names[id]) }.performClick()
        val details = next(list, HairdresserActivity::class.java)
        // The details load after the screen opens, and the name appearing marks that load as done.
        waitFor("the hairdresser's details") { texts(details).contains(names[id]) }
        return details
    }

    private fun services(id: String = "1"): HairdresserServiceActivity {
        val details = hairdresser(id)
        details.findViewById<View>(R.id.acHairDresser_btnChooseTeacher).performClick()
        val services = next(details, HairdresserServiceActivity::class.java)
        // Any row at all means the services list has loaded.
        waitFor("the services") { rows(services, R.id.recyclerHairdresserService).isNotEmpty() }
        return services
    }

    /**
     * Finds the row by its name text and clicks its inner layout; a name not among the laid-out
     * rows throws NoSuchElementException.
     */
    private fun pick(services: Activity, name: String) = rows(services, R.id.recyclerHairdresserService)
        .first { it.findViewById<TextView>(R.id.textItemHairdresserServiceName).text == name }
        .findViewById<View>(R.id.layoutItemHairdresserService).performClick()

    /**
     * Picks each named service in order, then opens the time screen for hairdresser 1, the default
     * of services.
     */
    private fun time(vararg picked: String): HairdresserTimeActivity {
        val services = services()
        picked.forEach { pick(services, it) }
        services.findViewById<View>(R.id.buttonHairdresserServiceSelectTime).performClick()
        val time = next(services, HairdresserTimeActivity::class.java)
        // Waits until today's hours are loaded, so showDay always has a previous list to compare
        // the new one against.
        waitFor("today's hours") { slots(time).value != null }
        // The time screen opens on today's month, so on each new screen showDay counts months from
        // today.
        shown = LocalDate.now()
        return time
    }

    /**
     * Each value is a list of (hour, status) pairs; in these tests status 1 is a free hour, 0 a
     * reserved one and -1 a day off.
     */
    private fun slots(time: HairdresserTimeActivity) = ViewModelProviders.of(time).get(HairdresserTimeViewModel::class.java).daySlots

    /** Turns the calendar to [day]'s month and clicks the day; its hours as (hour, status). */
    private fun showDay(time: HairdresserTimeActivity, day: LocalDate): List<Pair<Int, Int>> {
        val calendar = time.findViewById<PersianCalendarView>(R.id.calendarHairdresserTime)
        val target = DateConverter.civilToPersian(day)
        val from = DateConverter.civilToPersian(shown)
        // Counts whole Persian months between the shown day and the wanted one. From month 11 of
        // year Y to month 2 of year Y+1 it gives (Y+1)*12+2 - (Y*12+11) = 3, so next is clicked
        // three times; a negative count clicks previous instead.
        val months = target.year * 12 + target.month - (from.year * 12 + from.month)
        repeat(Math.abs(months)) {
            time.findViewById<View>(if (months > 0) R.id.imageHairdresserTimeNext else R.id.imageHairdresserTimePrev).performClick()
        }
        // Recorded now so the next call counts its months from this day.
        shown = day
        // Kept so the wait below can tell the new list from the old one.
        val before = slots(time).value
        // Clicks the first TextView anywhere in the calendar whose text is the day number.
        all(calendar).filterIsInstance<TextView>().first { it.text == target.dayOfMonth.toString() }.performClick()
        // Compares by reference, so a new list counts as loaded even when it equals the previous
        // day's list.
        waitFor("the hours of $day") { slots(time).value !== before }
        return slots(time).value!!
    }

    /** The first day from [from] on, going by [step] days, with a free hour; shown, with the hour. */
    private fun freeHour(time: HairdresserTimeActivity, from: LocalDate, step: Long = 1): Pair<LocalDate, Int> {
        var day = from
        while (true) {
            // Returns at the first hour with status 1, with its day left shown by showDay, which
            // pickHour relies on.
            showDay(time, day).firstOrNull { it.second == 1 }?.let { return day to it.first }
            // With step -1 the search walks back into the past, as the rules test does from
            // yesterday.
            day = day.plusDays(step)
        }
    }

    /** Opens the hours dialog and clicks [hour]. */
    private fun pickHour(time: HairdresserTimeActivity, hour: Int) {
        // Opens the hours dialog, which is then read as the latest dialog shown.
        time.findViewById<View>(R.id.buttonHairdresserTimeSelectTime).performClick()
        // The first RecyclerView among the dialog's views holds the hours.
        val list = all(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<RecyclerView>().first()
        // The row position is the hour's index in the current daySlots. With slots (9,1), (10,0),
        // (11,1), hour 11 clicks the third row.
        list.getChildAt(slots(time).value!!.indexOfFirst { it.first == hour }).performClick()
    }

    private fun payment(vararg picked: String): Pair<HairdresserPaymentActivity, Pair<LocalDate, Int>> {
        val time = time(*picked)
        // Starts from tomorrow, clear of the past-date refusal that the rules test checks.
        val (day, hour) = freeHour(time, LocalDate.now().plusDays(1))
        pickHour(time, hour)
        time.findViewById<View>(R.id.buttonHairdresserTimeContinue).performClick()
        val payment = next(time, HairdresserPaymentActivity::class.java)
        // The progress bar gone and the services text filled together mark both loads as done.
        waitFor("the order's details and the credit") {
            payment.findViewById<View>(R.id.progressPayment).visibility == View.GONE &&
                payment.findViewById<TextView>(R.id.textHairdresserPaymentServices).text.isNotEmpty()
        }
        // Returns the booked day and hour as well, so the tests can find the order on the server.
        return payment to (day to hour)
    }

    // ---- reading the screens and the server ----

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * Only rows the RecyclerView has laid out are returned, in child order.
     */
    private fun rows(activity: Activity, recycler: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(recycler)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Text of the latest toast, null when none has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    // amounts as the screens write them, in the app's locale
    private fun toman(amount: Int) = String.format("%d تومان", amount)

    /**
     * Reads the credit through the API with the session token, blocking until it arrives.
     */
    private fun credit() = RetrofitClient.createService(ApiService::class.java).getCredit(SessionPreferences(context).token).blockingFirst().data

    /**
     * Formats the day as bookingDate holds it: a Persian date in month 3, day 5 ends in "/03/05".
     * Locale.ROOT keeps the digits ASCII.
     */
    private fun jalali(day: LocalDate) = DateConverter.civilToPersian(day).let { String.format(Locale.ROOT, "%04d/%02d/%02d", it.year, it.month, it.dayOfMonth) }

    /**
     * Null when that user has no order at hairdresser 1 on that day and hour, which is how the
     * refusal test shows nothing was placed.
     */
    private fun order(mobile: String, day: LocalDate, hour: Int): JsonObject? = server.ordersOf(mobile).map { it.asJsonObject }
        .firstOrNull { it["hid"].asString == "1" && it["bookingDate"].asString == jalali(day) && it["bookingHour"].asString == "$hour" }

    /**
     * get blocks for the flag, so waitFor can poll Room from the test's thread.
     */
    private fun roomBookmark(id: String) =
        background.submit<Boolean> { KhatoonDatabase.getInstance(context)!!.hairdresserDao().getHairdresserById(id).isBookmark }.get()

    // ---- one test a job ----

    @Test
    fun hairdresserShowsDetailsGalleryAndCommentsBookmarksInBothStoresAndGoesOnToServices() {
        val details = hairdresser("2")
        val shownTexts = texts(details)
        // Texts the seed gives this hairdresser: place of service, city, a count and a phone
        // number.
        assertTrue(shownTexts.containsAll(listOf("خدمات در سالن و در منزل", "تهران", "3", "09120002222")))
        // Mahtab has no resume, degree, major or e-mail: their rows are hidden
        for (empty in listOf(R.string.booking_resume, R.string.booking_degree, R.string.booking_major)) {
            assertFalse(shownTexts.contains(context.getString(empty)))
        }
        assertTrue(shownTexts.contains(context.getString(R.string.booking_intro)))
        // The gallery and the comments load apart from the details; the seed gives one picture and
        // two comments.
        waitFor("the gallery and the comments") {
            rows(details, R.id.recyclerHairdresserGallery).size == 1 && rows(details, R.id.recyclerHairdresserComment).size == 2
        }
        assertTrue(texts(rows(details, R.id.recyclerHairdresserComment)[0]).containsAll(listOf("سارا محمدی", "مانیکور تمیز و دقیق")))

        val bookmark = details.findViewById<View>(R.id.acHairDresser_btnBookmark)
        // The first click sets the bookmark. Room is written in the background, so the test polls
        // it, then checks the Kashiha table once Room holds it.
        bookmark.performClick()
        waitFor("the bookmark in Room") { roomBookmark("2") }
        assertTrue(KashihaDatabase.getBookmarkTable().isBookmarkExist("2"))
        // A second click clears the bookmark from both stores.
        bookmark.performClick()
        waitFor("the bookmark gone from Room") { !roomBookmark("2") }
        assertFalse(KashihaDatabase.getBookmarkTable().isBookmarkExist("2"))

        details.findViewById<View>(R.id.acHairDresser_btnChooseTeacher).performClick()
        val services = next(details, HairdresserServiceActivity::class.java)
        waitFor("Mahtab's services") { texts(services).containsAll(listOf(names.getValue("2"), "هایلایت")) }
    }

    @Test
    fun servicesPickedAreCountedStoredAndLeadToTheTimeScreen() {
        val services = services()
        pick(services, "کوتاهی ساده")
        pick(services, "رنگ کامل")
        pick(services, "کوتاهی مدل‌دار")
        // Picking a service again drops it, so four clicks on three services leave two and the
        // count shows 2.
        pick(services, "رنگ کامل")
        waitFor("the count") { texts(services).contains("2") }

        services.findViewById<View>(R.id.buttonHairdresserServiceSelectTime).performClick()
        // Pressing the time button stores the picked services as JSON in OrderPreferences, in the
        // order they were picked.
        val stored = Gson().fromJson(OrderPreferences(context).serviceSelected, Array<ServiceOrder>::class.java).toList()
        assertEquals(listOf(ServiceOrder(111, "کوتاهی ساده", 80000), ServiceOrder(112, "کوتاهی مدل‌دار", 150000)), stored)
        val time = next(services, HairdresserTimeActivity::class.java)
        // The hairdresser id travels in a bundle keyed by the time screen's simple class name.
        assertEquals("1", time.intent.getBundleExtra(HairdresserTimeActivity::class.java.simpleName).getString("idKey"))
    }

    @Test
    fun aFreeHourOnAWorkingDayIsStoredAndLeadsToPayment() {
        val time = time("کوتاهی ساده")
        val (day, hour) = freeHour(time, LocalDate.now().plusDays(1))
        pickHour(time, hour)
        val date = DateConverter.civilToPersian(day)
        // For hour 10 the expected label is the calendar's own summary of the day followed by " -
        // ساعت 10:00".
        val summary = time.findViewById<PersianCalendarView>(R.id.calendarHairdresserTime).calendar.dayTitleSummary(date)
        assertEquals(String.format("%s - ساعت %d:00", summary, hour), time.findViewById<TextView>(R.id.textHairdresserTimeDateTime).text.toString())

        time.findViewById<View>(R.id.buttonHairdresserTimeContinue).performClick()
        OrderPreferences(context).run {
            // Continue stores the Persian year, month and day with the hour as a string.
            assertEquals(listOf(date.year, date.month, date.dayOfMonth, "$hour"), listOf(year, month, this.day, this.hour))
            assertEquals(summary, daySummery)
        }
        val payment = next(time, HairdresserPaymentActivity::class.java)
        assertEquals("1", payment.intent.getBundleExtra(HairdresserPaymentActivity::class.java.simpleName).getString("idKey"))
    }

    @Test
    fun payByCreditPlacesTheOrderThenTheConfirmScreenLeadsToMain() {
        // Read before booking so the charge can be checked as a difference.
        val creditBefore = credit()
        val (payment, booked) = payment("کوتاهی ساده")
        val (day, hour) = booked
        // The payment screen shows user, service, day, hour, the price and the credit as formatted
        // amounts.
        assertTrue(texts(payment).containsAll(listOf("سارا محمدی", "کوتاهی ساده", OrderPreferences(context).daySummery,
            "ساعت $hour", toman(80000), toman(creditBefore))))

        // With the online switch left off, confirming pays from credit.
        payment.findViewById<View>(R.id.buttonHairdresserPaymentConfirmOrder).performClick()
        val confirm = next(payment, HairdresserPaymentConfirmActivity::class.java)
        val order = order(SARA, day, hour)!!
        assertEquals(listOf("credit", "paid", "undone"), listOf("payMethod", "payStatus", "status").map { order[it].asString })
        // The credit falls by exactly the price, 80000.
        assertEquals(creditBefore - 80000, credit())

        confirm.findViewById<View>(R.id.buttonHairdresserPaymentConfirmReturnToMain).performClick()
        val main = nextIntent(confirm)!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Tested as a bit, since other flags may be set along with it.
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // the new Main picks its first service again, whatever the Main that the booking began on had picked
        MainServiceAdapter.selectedPosition = 0
        val home = start(MainActivity::class.java, main).get()
        waitFor("level 1 and sub services of the first") { texts(home).containsAll(listOf("کوتاهی مو", "کوتاهی ساده")) }
    }

    @Test
    fun onlinePaymentOpensTheBankPageWhichStaysUnpaid() {
        val (payment, booked) = payment("کوتاهی مدل‌دار")
        // Turning the switch on chooses online payment instead of credit.
        payment.findViewById<Switch>(R.id.switchHairdresserPayment).isChecked = true
        payment.findViewById<View>(R.id.buttonHairdresserPaymentConfirmOrder).performClick()

        val bank = next(payment, ActivityPayment::class.java)
        val url = bank.intent.getStringExtra("INTENT_PAY_URL")!!
        // A base URL ending in "ws/" becomes that base with "bank/" after it; the URL is the
        // failure message, so a mismatch shows it.
        assertTrue(url, url.startsWith(server.baseUrl().removeSuffix("ws/") + "bank/"))
        assertEquals(url, shadowOf(bank.findViewById<WebView>(R.id.webView_activityPayment)).lastLoadedUrl)
        // Fetches the bank page over HTTP, which reports the order as still unpaid.
        assertTrue(URL(url).readText().contains("(unpaid)"))
        val order = order(SARA, booked.first, booked.second)!!
        // The order is stored as online and stays unpaid, as no payment was made.
        assertEquals(listOf("online", "unpaid"), listOf(order["payMethod"].asString, order["payStatus"].asString))
    }

    // ---- the rules ----

    @Test
    fun refusesNoServiceAReservedHourADayOffAndAPastDate() {
        val services = services()
        // With nothing picked, pressing the time button shows a toast and starts no screen.
        services.findViewById<View>(R.id.buttonHairdresserServiceSelectTime).performClick()
        assertEquals("ابتدا سرویس خود را انتخاب نمایید", toast())
        assertNull(nextIntent(services))

        // A second services screen is opened, this time with a service picked.
        val time = time("کوتاهی ساده")
        val dateTime = time.findViewById<TextView>(R.id.textHairdresserTimeDateTime)
        // the seed's undone order of Sara at Gisoo holds its hour
        val reserved = server.ordersOf(SARA).map { it.asJsonObject }.first { it["hid"].asString == "1" && it["status"].asString == "undone" }
        // bookingDate is year/month/day in the Persian calendar; its parts become ints and are
        // converted back to a civil date for showDay.
        val (y, m, d) = reserved["bookingDate"].asString.split("/").map { it.toInt() }
        val reservedHour = reserved["bookingHour"].asInt
        // The reserved hour shows status 0 on its day.
        assertEquals(0, showDay(time, DateConverter.persianToCivil(PersianDate(y, m, d))).first { it.first == reservedHour }.second)
        pickHour(time, reservedHour)
        assertEquals("ساعت‌های رزرو شده را نمی‌توانید انتخاب نمایید", toast())

        // Gisoo is closed on Fridays
        var friday = LocalDate.now().plusDays(1)
        // Steps a day at a time from tomorrow to the first Friday.
        while (friday.dayOfWeek != DayOfWeek.FRIDAY) friday = friday.plusDays(1)
        assertTrue(showDay(time, friday).all { it.second == -1 })
        // pickHour finds the row by index, so hour 12 must be among the listed hours.
        pickHour(time, 12)
        assertEquals("روزهای تعطیل را نمی‌توانید انتخاب نمایید", toast())
        // A refused pick leaves the date and time label empty.
        assertEquals("", dateTime.text.toString())

        // Walks back from yesterday to the latest past day with a free hour, leaving it shown.
        val (_, pastHour) = freeHour(time, LocalDate.now().minusDays(1), -1)
        pickHour(time, pastHour)
        // The past hour itself is picked, but Continue refuses it.
        time.findViewById<View>(R.id.buttonHairdresserTimeContinue).performClick()
        assertEquals("روزهای مربوط به تاریخ‌های گذشته را نمی‌توانید انتخاب کنید", toast())
        assertNull(nextIntent(time))

        // the hour picked on that day is not kept for the next one clicked
        showDay(time, LocalDate.now().plusDays(1))
        // Showing another day clears the label of the hour picked before.
        assertEquals("", dateTime.text.toString())
        time.findViewById<View>(R.id.buttonHairdresserTimeContinue).performClick()
        assertEquals("ساعت خود را انتخاب نمایید", toast())
        assertNull(nextIntent(time))
    }

    @Test
    fun refusesAnOrderBeyondTheCredit() {
        // Logs the second user in over the first session; the payment screen shows this user's
        // credit as 0.
        logIn(maryam)
        val (payment, booked) = payment("کوتاهی ساده")
        assertTrue(texts(payment).containsAll(listOf("مریم احمدی", toman(0))))
        payment.findViewById<View>(R.id.buttonHairdresserPaymentConfirmOrder).performClick()
        // The refusal comes after a server call, so the test waits; startsWith allows more text
        // after the message.
        waitFor("the refusal") { toast()?.startsWith("اعتبار شما کافی نیست") == true }
        assertNull(nextIntent(payment))
        assertNull(order(maryam, booked.first, booked.second))

        // a failed call is told
        server.failCalls(true)
        // The same button is pressed again with every server call failing.
        payment.findViewById<View>(R.id.buttonHairdresserPaymentConfirmOrder).performClick()
        waitFor("the failure") { toast() == "خطا در ارتباط با سرور" }
        assertNull(nextIntent(payment))
    }
}
