/*
 * Robolectric tests drive the account screens against a local KhatoonServer and check both the UI
 * and the records the server keeps. Most tests log in, start an activity, wait for its
 * asynchronous load with waitFor, then assert on view texts, toasts, the next started intent, or
 * server state such as orders and contact messages. freshServer restarts the server before every
 * test, so each one begins from the seed data. Shared helpers at the end read orders, simulate
 * pulls, force a second page to fail, and run Room work off the main thread.
 */
package com.zalrirex.alireza.khatoon

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.TabLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonObject
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.db.KhatoonDatabase
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.service.firebase.MyFireBaseInstanceIdService
import com.zalrirex.alireza.khatoon.service.firebase.MyFireBaseMessagingService
import com.zalrirex.alireza.khatoon.ui.activity.SplashActivity
import com.zalrirex.alireza.khatoon.ui.activity.WebViewActivity
import com.zalrirex.alireza.khatoon.ui.activity.bookmark.BookmarkActivity
import com.zalrirex.alireza.khatoon.ui.activity.comment.CommentActivity
import com.zalrirex.alireza.khatoon.ui.activity.contact.ContactActivity
import com.zalrirex.alireza.khatoon.ui.activity.credit.CreditActivity
import com.zalrirex.alireza.khatoon.ui.activity.hairdresser.HairdresserActivity
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity
import com.zalrirex.alireza.khatoon.ui.activity.main.MainDataRepository
import com.zalrirex.alireza.khatoon.ui.activity.message.MessageActivity
import com.zalrirex.alireza.khatoon.ui.activity.orderList.OrderListActivity
import com.zalrirex.alireza.khatoon.ui.activity.pay.ActivityPayment
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import khatoon.server.KhatoonServer
import mehdi.sakout.fancybuttons.FancyButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URI
import java.net.URL
import java.text.NumberFormat
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** Orders, comment, credit, messages, bookmarks, contact, web page and push messages (jobs 13-19, 21). */
class AccountTest : AppTest() {

    /** Each test starts from the seed: a new server on the port the app already uses. */
    @Before
    fun freshServer() {
        // The port is read before stopping, because baseUrl is taken from the running server and
        // the restarted one must answer at the same address.
        val port = URI(server.baseUrl()).port
        server.stop()
        server = KhatoonServer.start(port)
    }

    // ---- the jobs ----

    @Test
    fun ordersShowTwoTabsChangeTheHourCancelAfterTheConfirmAndOpenCommentForADoneOne() {
        logIn()
        // get() returns the created activity.
        val orders = start(OrderListActivity::class.java).get()
        val tabs = orders.findViewById<TabLayout>(R.id.tabOrderList)
        // Each tab's child views are flattened into their texts in tab order, so this checks both
        // the titles and their order.
        assertEquals(listOf("در حال انجام", "انجام شده"), (0 until tabs.tabCount).flatMap { texts(tabs.getChildAt(it)) })

        val undone = orders.findViewById<RecyclerView>(R.id.recyclerOrderUndoneList)
        // The undone list loads asynchronously, so the test waits for the seed order's hour before
        // checking the rest of its row.
        waitFor("the undone order") { texts(undone).contains("ساعت 11") }
        assertTrue(texts(undone).containsAll(listOf("آرایشگاه گیسو", "کوتاهی مدل‌دار ", "در انتظار انجام")))

        // another hour of the same day: its schedule, then a free hour
        undone.getChildAt(0).findViewById<View>(R.id.buttonItemOrderUndoneChangeHour).performClick()
        // The change-hour button opens a dialog; the test waits until the latest dialog is
        // showing.
        waitFor("the day's hours") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The hours list is the first RecyclerView found inside that dialog's window.
        val hours = find(ShadowDialog.getLatestDialog().window!!.decorView) { it is RecyclerView } as RecyclerView
        // The first row reads from 9 to 10, built with the same format string.
        assertEquals(listOf(String.format("ساعت %d الی %d", 9, 10)), texts(hours.getChildAt(0)))
        hours.getChildAt(0).performClick()
        waitFor("the new hour") { texts(undone).contains("ساعت 9") }
        // The server's own record is checked, not just the row, so the change must have reached
        // the server.
        assertEquals("9", order("1003")["bookingHour"].asString)

        undone.getChildAt(0).findViewById<View>(R.id.buttonItemOrderUndoneCancel).performClick()
        // Cancelling asks for a confirmation, and the yes button has to be found and clicked.
        assertTrue(clickText(context.getString(R.string.yes)))
        waitFor("the cancel") { ShadowToast.getTextOfLatestToast() == "سفارش لغو شد" }
        // After the cancel, the order's status on the server is canceled and the undone list shows
        // only its empty-list note.
        assertEquals("canceled", order("1003")["status"].asString)
        assertEquals(listOf("موردی یافت نشد"), texts(undone))

        // The comment button's intent is captured rather than started, so its extras can be
        // checked.
        val comment = commentIntentOfTheUncommentedDoneOrder(orders)
        assertEquals(CommentActivity::class.java.name, comment.component!!.className)
        // All the order details travel in one bundle stored under the key CommentActivity.
        val bundle = comment.getBundleExtra("CommentActivity")!!
        assertEquals(1, bundle.getInt("idKey"))
        assertEquals("1001", bundle.getString("orderIdKey"))
        assertEquals("آرایشگاه گیسو", bundle.getString("hNameKey"))
        assertEquals("کوتاهی ساده ", bundle.getString("servicesKey"))
        // Price is sent as an Int while the date and time are Strings, so each is read with the
        // matching getter.
        assertEquals(80000, bundle.getInt("priceKey"))
        assertEquals("1403/02/10", bundle.getString("dateKey"))
        assertEquals("10", bundle.getString("timeKey"))
    }

    @Test
    fun commentSendsTheRatingsAndTheText() {
        logIn()
        // CommentActivity is started with the same intent the order list produced, so it gets that
        // bundle.
        val intent = commentIntentOfTheUncommentedDoneOrder(start(OrderListActivity::class.java).get())
        val comment = start(CommentActivity::class.java, intent).get()
        assertTrue(texts(comment).containsAll(listOf("آرایشگاه گیسو", "1403/02/10  |  ساعت 10")))

        // The three SeekBars are set directly, which is the rating the screen sends.
        comment.findViewById<SeekBar>(R.id.seekCommentCleaning).progress = 4
        comment.findViewById<SeekBar>(R.id.seekCommentQuality).progress = 5
        comment.findViewById<SeekBar>(R.id.seekCommentPunctuality).progress = 3
        comment.findViewById<EditText>(R.id.editCommentDecs).setText("کوتاهی تمیز و دقیق بود")
        val send = comment.findViewById<FancyButton>(R.id.buttonSubmitComment)
        send.performClick()
        // The send button being disabled is the sign that the reply came back.
        waitFor("the comment sent") { !send.isEnabled }
        assertEquals("نظر شما ثبت شد", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("نظر شما با موفقیت ثبت شد"), texts(send))

        // Order 1001 is now marked on the server as having a comment.
        assertEquals(1, order("1001")["hasComment"].asInt)
        // The comment is looked up in the server's update data for hairdresser 1, using the stored
        // token.
        val gisoo = api().checkUpdate(SessionPreferences(context).token, 0).blockingFirst().data.hairdressers.first { it.id == "1" }
        assertTrue(gisoo.comments.any { it.content == "کوتاهی تمیز و دقیق بود" })
    }

    @Test
    fun creditShowsItsHistoryAndTotalAndATopUpGoesToTheBankPage() {
        logIn()
        val credit = start(CreditActivity::class.java).get()
        val total = credit.findViewById<TextView>(R.id.text_credit_total)
        waitFor("the credit history") { total.text.isNotEmpty() }
        // The expected total is formatted with the default-locale NumberFormat, matching digit
        // grouping with the screen; 170000 is the seed user's balance.
        assertEquals(NumberFormat.getNumberInstance().format(170000) + " تومان", total.text.toString())
        assertTrue(texts(credit.findViewById<View>(R.id.recyclerCredit))
            .containsAll(listOf("اعتبار هدیه خاتون", "پرداخت سفارش 1001", "کاهش اعتبار", "افزایش اعتبار")))

        credit.findViewById<View>(R.id.fabCreditAdd).performClick()
        // The top-up dialog is a MaterialDialog, and its buttons live in the custom view.
        val dialog = (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!
        dialog.findViewById<View>(R.id.buttonDialogCredit50000).performClick()
        // A preset button fills the amount field, here with 50000.
        assertEquals("50000", dialog.findViewById<EditText>(R.id.editDialogCreditArbitraryPrice).text.toString())
        dialog.findViewById<View>(R.id.buttonDialogCreditAddCredit).performClick()
        var bank: Intent? = null
        // nextIntent stays null until the server replies; also captures the intent on the first
        // non-null check.
        waitFor("the bank page") { nextIntent(credit)?.also { bank = it } != null }

        assertEquals(ActivityPayment::class.java.name, bank!!.component!!.className)
        val payUrl = bank!!.getStringExtra("INTENT_PAY_URL")!!
        // The pay URL sits under the server's root, which is baseUrl without its trailing ws/,
        // followed by bank/.
        assertTrue(payUrl, payUrl.startsWith(server.baseUrl().removeSuffix("ws/") + "bank/"))
        val page = URL(payUrl).readText()
        // The bank page shows the requested amount and is still unpaid, because nothing has been
        // paid yet.
        assertTrue(page, page.contains("مبلغ: 50000") && page.contains("unpaid"))
    }

    @Test
    fun messagesLoadTheSecondPageEndAndRefreshAfterAReturn() {
        logIn()
        val controller = start(MessageActivity::class.java)
        val messages = controller.get()
        val list = messages.findViewById<RecyclerView>(R.id.recyclerMessage)
        // 12 messages: the first page's 10, then the second page's 2 appended; the footer goes at the end
        waitFor("both pages") { texts(list).contains("به خاتون خوش آمدید") && list.childCount == 12 }
        // Twelve distinct titles mean appending the second page duplicated no row.
        assertEquals(12, titles(list).distinct().size)
        assertEquals("تخفیف ویژه", titles(list).first())

        // back to the screen after leaving it, a pull refreshes the list
        controller.pause().stop().restart().start().resume()
        val swipe = messages.findViewById<SwipeRefreshLayout>(R.id.swipeMessage)
        pullDown(swipe)
        // A pull starts the spinner at once, before any reply.
        assertTrue(swipe.isRefreshing)
        // Waiting for the spinner to stop together with twelve rows means the refresh loaded both
        // pages again.
        waitFor("the refresh") { !swipe.isRefreshing && list.childCount == 12 }
        assertEquals(12, titles(list).distinct().size)

        // The last check runs with the list already full, so the retried second page must load
        // without duplicating rows.
        secondPageFailsThenItsFooterAsksAgain(swipe, list) { list.childCount == 12 && texts(list).contains("به خاتون خوش آمدید") }
        assertEquals(12, titles(list).distinct().size)
    }

    @Test
    fun bookmarksListTheBookmarkedHairdresserFromTheDatabaseAndOpenIt() {
        logIn()
        // The update data is saved into Room first, then hairdresser 2 is flagged as a bookmark,
        // all off the main thread.
        background {
            val repository = MainDataRepository(context)
            repository.saveUpdateData(repository.fetchUpdates().blockingFirst().data)
            val hairdressers = KhatoonDatabase.getInstance(context)!!.hairdresserDao()
            hairdressers.update(hairdressers.getHairdresserById("2").apply { isBookmark = true })
        }
        val bookmarks = start(BookmarkActivity::class.java).get()
        val list = bookmarks.findViewById<RecyclerView>(R.id.recyclerBookmark)
        waitFor("the bookmark") { texts(list).contains("سالن زیبایی مهتاب") }
        // One row means only the flagged hairdresser is listed.
        assertEquals(1, list.childCount)
        assertTrue(texts(list).containsAll(listOf("قلهک", "4.0")))

        list.getChildAt(0).performClick()
        val hairdresser = nextIntent(bookmarks)!!
        assertEquals(HairdresserActivity::class.java.name, hairdresser.component!!.className)
        // The row opens the hairdresser screen with its id under idKey.
        assertEquals("2", hairdresser.getStringExtra("idKey"))
    }

    @Test
    fun contactOpensTheDeveloperLinkAndSendsTheMessage() {
        logIn()
        val contact = start(ContactActivity::class.java).get()
        contact.findViewById<View>(R.id.layoutArtabaz).performClick()
        val link = nextIntent(contact)!!
        // The developer row starts an ACTION_VIEW intent for the link, to be handled outside the
        // app.
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("http://developer.example/", link.dataString)

        contact.findViewById<EditText>(R.id.editContactTitle).setText("پیشنهاد")
        contact.findViewById<EditText>(R.id.editContactDsc).setText("سالن‌های شهر کرج را هم اضافه کنید")
        contact.findViewById<View>(R.id.buttonContactRegister).performClick()
        // Once the message is sent the screen finishes itself, so isFinishing marks success.
        waitFor("the message sent") { contact.isFinishing }
        assertEquals("پیام شما ارسال شد", ShadowToast.getTextOfLatestToast())
        // The server stored exactly one message, from the seed user, with the subject and text
        // typed above.
        assertEquals(listOf(KhatoonServer.Contact(SARA, "پیشنهاد", "سالن‌های شهر کرج را هم اضافه کنید")), server.contactMessages())
    }

    @Test
    fun aSlideOnMainOpensItsWebPage() {
        logIn()
        val main = start(MainActivity::class.java).get()
        var slide: View? = null
        // The slide is the first ImageView found in the slider once the sliders have loaded.
        waitFor("the slides") { slide = find(main.findViewById(R.id.home_slider)) { it is ImageView }; slide != null }
        slide!!.performClick()
        val intent = nextIntent(main)!!
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)

        // WebViewActivity is started with the same intent the slide produced, so its title and url
        // extras are used.
        val page = start(WebViewActivity::class.java, intent).get()
        // The expected page is under the server root, without the ws/ suffix.
        val url = server.baseUrl().removeSuffix("ws/") + "page/offer"
        assertEquals(context.getString(R.string.app_name), page.findViewById<TextView>(R.id.acWebView_tvTitle).text.toString())
        // The shadow WebView records the last URL it was asked to load.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.acWebView_webview)).lastLoadedUrl)
        assertTrue(URL(url).readText().contains("<h1>offer</h1>"))
    }

    @Test
    fun pushMessagesShowANotificationThatOpensSplashAndANewTokenIsKeptForLogin() {
        // a data message: its title over its text
        receive(Intent().putExtra("title", "تخفیف ویژه").putExtra("message", "ده درصد تخفیف کوتاهی"))
        // For a data message, its title extra becomes the notification title.
        assertEquals("تخفیف ویژه" to "ده درصد تخفیف کوتاهی", shownNotification())
        // a notification message while the app is open: the app's name over its body
        receive(Intent().putExtra("gcm.notification.body", "نوبت فردای شما ساعت ۱۰ است"))
        // A message that carries only a body is shown under the app's name.
        assertEquals(context.getString(R.string.app_name) to "نوبت فردای شما ساعت ۱۰ است", shownNotification())
        // one with a title and no text
        receive(Intent().putExtra("gcm.notification.title", "یادآوری"))
        // A title with no body still shows the app's name, with empty text.
        assertEquals(context.getString(R.string.app_name) to "", shownNotification())

        // Running the instance-id service stores the current token.
        Robolectric.buildService(MyFireBaseInstanceIdService::class.java).create().startCommand(0, 1)
        val session = SessionPreferences(context)
        assertEquals(FirebaseInstanceId.getInstance().token, session.tokenFireBase)
        // The new token is marked as not yet registered.
        assertFalse(session.registerTokenFb)
    }

    // ---- the rules they rest on ----

    @Test
    fun cancelNeedsTheConfirm() {
        // undoneOrders logs in and waits for the undone row.
        val (_, undone) = undoneOrders()
        undone.getChildAt(0).findViewById<View>(R.id.buttonItemOrderUndoneCancel).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // The dialog shown after the cancel click carries the are-you-sure text.
        assertTrue(texts(confirm.window!!.decorView).contains(context.getString(R.string.message_are_u_sure)))

        assertTrue(clickText(context.getString(R.string.no)))
        waitFor("the dialog gone") { !confirm.isShowing }
        // Choosing no leaves the order undone on the server and its row in the list.
        assertEquals("undone", order("1003")["status"].asString)
        assertTrue(texts(undone).contains("آرایشگاه گیسو"))
    }

    @Test
    fun contactRefusesAnEmptySubjectOrText() {
        logIn()
        val contact = start(ContactActivity::class.java).get()
        val send = contact.findViewById<View>(R.id.buttonContactRegister)
        send.performClick()
        // The subject is checked first, so an empty form reports the missing subject.
        assertEquals("عنوان پیام را وارد نمایید", ShadowToast.getTextOfLatestToast())

        contact.findViewById<EditText>(R.id.editContactTitle).setText("پیشنهاد")
        send.performClick()
        // With a subject but no text, the text's toast comes next, the screen stays open, and
        // nothing reaches the server.
        assertEquals("متن پیام را وارد نمایید", ShadowToast.getTextOfLatestToast())
        assertFalse(contact.isFinishing)
        assertTrue(server.contactMessages().isEmpty())
    }

    @Test
    fun topUpRefusesAnEmptyAmount() {
        logIn()
        val credit = start(CreditActivity::class.java).get()
        credit.findViewById<View>(R.id.fabCreditAdd).performClick()
        val dialog = (ShadowDialog.getLatestDialog() as MaterialDialog).customView!!
        // Pressing add with an empty amount only shows a toast.
        dialog.findViewById<View>(R.id.buttonDialogCreditAddCredit).performClick()
        assertEquals("ابتدا باید مقداری را مشخص نمایید", ShadowToast.getTextOfLatestToast())
        // Idling the main looper lets any posted start run before the test asserts that no bank
        // intent was started.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextIntent(credit))
    }

    @Test
    fun creditHistoryLoadsItsSecondPage() {
        logIn()
        // ten paid top-ups over the seed's three credits: 13, two pages
        repeat(10) { server.markPaid(api().increaseCredit(SessionPreferences(context).token, "1000").blockingFirst().data) }
        val list = start(CreditActivity::class.java).get().findViewById<RecyclerView>(R.id.recyclerCredit)
        // Thirteen rows mean the second page was appended after the first.
        waitFor("both pages") { texts(list).contains("اعتبار هدیه خاتون") && list.childCount == 13 }
    }

    @Test
    fun undoneOrdersLoadTheirSecondPageAndAPullStartsAgain() {
        logIn()
        // eleven more orders on the seed order's day, at another hairdresser: 12, two pages
        val (year, month, day) = order("1003")["bookingDate"].asString.split("/")
        // Hours 9 through 19 make eleven orders, which with the seed order gives 12.
        for (hour in 9..19) {
            val time = """{"year": $year, "month": $month, "day": $day, "hour": $hour}"""
            // The order goes to hairdresser 2, and every call must return result 1.
            assertEquals(1, api().setOrder(SessionPreferences(context).token, "2", "[111]", "inPlace", "0", time, "", "").blockingFirst().result)
        }
        // the first load fails: a tap on the error loads from the first page
        server.failCalls(true)
        val orders = start(OrderListActivity::class.java).get()
        val undone = orders.findViewById<RecyclerView>(R.id.recyclerOrderUndoneList)
        // With calls failing, the list shows only the error row.
        waitFor("the error") { texts(undone) == listOf(ERROR) }
        server.failCalls(false)
        // Calls are allowed again before the error row is tapped, so the retry succeeds.
        assertTrue(clickText(ERROR))
        // The last new order is at hour 19, so its text shows the second page arrived.
        waitFor("both pages") { undone.childCount == 12 && texts(undone).contains("ساعت 19") }

        // a pull starts again from the first page
        val swipe = orders.findViewById<SwipeRefreshLayout>(R.id.swipeOrderUndoneList)
        pullDown(swipe)
        assertTrue(swipe.isRefreshing)
        // After the pull the list again holds all 12, so paging restarted from the first page.
        waitFor("the refresh") { !swipe.isRefreshing && undone.childCount == 12 }

        secondPageFailsThenItsFooterAsksAgain(swipe, undone) { undone.childCount == 12 && texts(undone).contains("ساعت 19") }
    }

    @Test
    fun aRefreshThatFindsNothingOrIsRefusedStopsItsSpinner() {
        // This helper logs in and returns both the screen and its undone list.
        val (orders, undone) = undoneOrders()
        // cancelled meanwhile: the list empties
        assertEquals(1, api().cancelOrder(SessionPreferences(context).token, "1003").blockingFirst().result)
        val swipe = orders.findViewById<SwipeRefreshLayout>(R.id.swipeOrderUndoneList)
        pullDown(swipe)
        // The spinner must stop even when the refresh finds no rows.
        waitFor("the empty list") { !swipe.isRefreshing && texts(undone) == listOf("موردی یافت نشد") }

        // a token the server refuses
        SessionPreferences(context).token = "expired"
        val refused = start(OrderListActivity::class.java).get()
        // Child 1 is the done tab.
        refused.findViewById<TabLayout>(R.id.tabOrderList).getChildAt(1).performClick()
        waitFor("the done tab's error") { texts(refused.findViewById<View>(R.id.recyclerOrderDoneList)) == listOf(ERROR) }
        val doneSwipe = refused.findViewById<SwipeRefreshLayout>(R.id.swipeOrderDoneList)
        pullDown(doneSwipe)
        // A refused refresh still ends its spinner.
        waitFor("the done tab's spinner") { !doneSwipe.isRefreshing }

        val messages = start(MessageActivity::class.java).get()
        // Messages fail the same way with the refused token.
        waitFor("the messages' error") { texts(messages.findViewById<View>(R.id.recyclerMessage)) == listOf(ERROR) }
        val messagesSwipe = messages.findViewById<SwipeRefreshLayout>(R.id.swipeMessage)
        pullDown(messagesSwipe)
        waitFor("the messages' spinner") { !messagesSwipe.isRefreshing }
    }

    // ---- helpers ----

    private companion object {
        /**
         * The error row's text, tapped to retry.
         */
        const val ERROR = "خطا در دریافت اطلاعات. برای تلاش دوباره لمس کنید"
    }

    /**
     * A new Retrofit service is made on each call, using the app's client setup.
     */
    private fun api() = RetrofitClient.createService(ApiService::class.java)

    /** An order of the seed user as the server keeps it: 1001 done without a comment, 1003 undone. */
    private fun order(id: String): JsonObject = server.ordersOf(SARA).map { it.asJsonObject }.first { it["orderId"].asString == id }

    /** The done tab of the order list: the comment button of the done order without a comment starts this. */
    private fun commentIntentOfTheUncommentedDoneOrder(orders: OrderListActivity): Intent {
        // The done tab is child 1 of the TabLayout.
        orders.findViewById<TabLayout>(R.id.tabOrderList).getChildAt(1).performClick()
        val done = orders.findViewById<RecyclerView>(R.id.recyclerOrderDoneList)
        waitFor("the done orders") { texts(done).containsAll(listOf("1403/02/10", "1403/03/05")) }
        // The row dated 1403/02/10 is the done order without a comment.
        val order = (0 until done.childCount).map { done.getChildAt(it) }.first { texts(it).contains("1403/02/10") }
        order.findViewById<View>(R.id.buttonItemOrderDoneComment).performClick()
        return nextIntent(orders)!!
    }

    private fun receive(push: Intent) {
        // Each push is delivered as the start intent of a freshly created messaging service.
        Robolectric.buildService(MyFireBaseMessagingService::class.java, push).create().startCommand(0, 1)
    }

    /** The notification shown (title and text); a tap on it opens Splash. */
    private fun shownNotification(): Pair<String, String> {
        // single() fails unless exactly one notification exists; NotificationUtils posts each one
        // under the fixed id 100, so a new one replaces the previous and three pushes in a row
        // still leave one.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The tap intent must target Splash.
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // The text is read as a CharSequence, and a missing one turns into the string "null"
        // through toString.
        return notification.extras.getString(Notification.EXTRA_TITLE)!! to notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
    }

    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        // Each row's title comes from its message title view.
        list.getChildAt(it).findViewById<TextView>(R.id.textItemMessageTitle).text.toString()
    }

    /** The seed user's order list, its undone tab showing the undone order. */
    private fun undoneOrders(): Pair<OrderListActivity, RecyclerView> {
        // This helper logs in itself, so callers must not log in again.
        logIn()
        val orders = start(OrderListActivity::class.java).get()
        val undone = orders.findViewById<RecyclerView>(R.id.recyclerOrderUndoneList)
        waitFor("the undone order") { texts(undone).contains("آرایشگاه گیسو") }
        return orders to undone
    }

    /** After a pull, the second page of [list] fails; a tap on its footer asks for it again until [loaded]. */
    private fun secondPageFailsThenItsFooterAsksAgain(swipe: View, list: RecyclerView, loaded: () -> Boolean) {
        // One more call is let through: the pull's first page loads and the second-page request
        // fails.
        server.failCallsAfter(1)
        pullDown(swipe)
        waitFor("the failed footer") { texts(list).contains(context.getString(R.string.load_more_failed)) }
        // Calls succeed again before the footer is tapped, so the retry can load the page.
        server.failCalls(false)
        assertTrue(clickText(context.getString(R.string.load_more_failed)))
        waitFor("the second page", done = loaded)
    }

    /** A finger pulls the list down from its top and lets go. */
    private fun pullDown(view: View) {
        val time = SystemClock.uptimeMillis()
        // The touch goes down at y 10, moves to 200, and lifts at 400, a 390-pixel drag at x 100,
        // with every event stamped at the same time.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 400f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
        }
    }

    // Room refuses the main thread, as the app's own calls do
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get(10, TimeUnit.SECONDS)
}
