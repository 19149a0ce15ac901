/*
 * Robolectric tests of the hairdresser list screen, run over data the app stored from the server's
 * update before each test. Each test opens HairdresserListActivity with intent extras, either as a
 * sub-service listing once Tehran is the current city or as a name search with no city set. It
 * then polls with waitFor until the row names in the RecyclerView match. Opening a hairdresser is
 * checked through the intent the list starts, which the test does not follow.
 */
package com.zalrirex.alireza.khatoon

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zalrirex.alireza.khatoon.database.KashihaDatabase
import com.zalrirex.alireza.khatoon.ui.activity.HairdressersList.HairdresserListActivity
import com.zalrirex.alireza.khatoon.ui.activity.hairdresser.HairdresserActivity
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity
import com.zalrirex.alireza.khatoon.ui.activity.main.MainDataRepository
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** Job 7: the hairdressers of a sub-service in the current city, sorted, and the search by name. */
class HairdresserListTest : AppTest() {

    private companion object {
        const val GISOO = "آرایشگاه گیسو"
        const val MAHTAB = "سالن زیبایی مهتاب"
        const val NILOOFAR = "آرایشگاه نیلوفر"
    }

    @Before
    fun loadHairdressers() {
        logIn()
        val repository = MainDataRepository(context)
        val update = repository.fetchUpdates().blockingFirst()
        // get() blocks until the save has finished on its own thread, so the update is stored
        // before any test opens a screen; a failing save fails the setup through get().
        Executors.newSingleThreadExecutor().submit { repository.saveUpdateData(update.data) }.get()
    }

    private fun open(extras: Intent.() -> Unit): HairdresserListActivity =
        start(HairdresserListActivity::class.java, Intent(context, HairdresserListActivity::class.java).apply(extras)).get()

    /** The list of a sub-service, as Main opens it once the user has chosen Tehran. */
    private fun openInTehran(): HairdresserListActivity {
        KashihaDatabase.getCityTable().save(101, 10, "تهران")
        KashihaDatabase.getSettingTable().currentCity = 101
        return open { putExtra("courseID", "111"); putExtra("courseName", "کوتاهی") }
    }

    private fun names(list: HairdresserListActivity): List<String> {
        // Reads only the rows laid out as children of the RecyclerView, not the adapter's data, so
        // the tests rely on all three rows fitting on the screen.
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerHairdresserList)
        return (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(R.id.textItemMainHairdresserName).text.toString()
        }
    }

    private fun sortBy(list: HairdresserListActivity, label: String, expected: List<String>) {
        list.findViewById<View>(R.id.hairdresser_list_filterbutton).performClick()
        // The dialog appears asynchronously, so clicking the sort label is retried until it
        // succeeds; the order is then polled because the rows change after confirming.
        waitFor("the filter dialog") { clickText(label) }
        clickText("تایید")
        waitFor("the list sorted by $label") { names(list) == expected }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun listsHairdressersOfTheServiceInTheCityWithPricesAndOpensOne() {
        val list = openInTehran()
        // Compared as a set: this test does not fix the order, and the click below matches
        // whichever row comes first.
        waitFor("the hairdressers") { names(list).toSet() == setOf(GISOO, MAHTAB, NILOOFAR) }
        val first = list.findViewById<RecyclerView>(R.id.recyclerHairdresserList).getChildAt(0)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.textItemMainHairdresserFinalPrice).visibility)
        // 8dp on a screen of density 2
        waitFor("the row's padding") { first.findViewById<View>(R.id.clRoot).paddingTop > 0 }
        assertEquals(16, first.findViewById<View>(R.id.clRoot).paddingTop)

        first.performClick()
        val details = nextIntent(list)!!
        assertEquals(HairdresserActivity::class.java.name, details.component!!.className)
        // Maps the idKey extra for ids 1 to 3 to the name the test expects and checks it against
        // the first row's name, so the click opened the row that was shown.
        assertEquals(names(list)[0], mapOf("1" to GISOO, "2" to MAHTAB, "3" to NILOOFAR)[details.getStringExtra("idKey")])
    }

    @Test
    fun sortsByPriceAndByRate() {
        val list = openInTehran()
        waitFor("the hairdressers") { names(list).size == 3 }
        // The rate sort starts from the price order, so the changed expectation (GISOO and MAHTAB
        // swap) shows that it moved rows.
        sortBy(list, "قیمت", listOf(MAHTAB, GISOO, NILOOFAR))
        sortBy(list, "امتیاز", listOf(GISOO, MAHTAB, NILOOFAR))
    }

    @Test
    fun mainCountsTheHairdressersOfEveryCityBeforeOneIsChosen() {
        val subServices = start(MainActivity::class.java).get().findViewById<RecyclerView>(R.id.recyclerMainSubService)
        // No current city is set here, so the first sub-service counts four hairdressers, against
        // Tehran's three in StartTest.
        waitFor("the count of the four hairdressers") { subServices.childCount > 0 && texts(subServices.getChildAt(0)).take(2) == listOf("کوتاهی ساده", "4") }
    }

    @Test
    fun searchByNameBeforeACityIsChosenListsEachMatchWithoutPrice() {
        val list = open { putExtra("type", "search"); putExtra("teacherName", "آرایشگاه"); putExtra("title", "آرایشگاه") }
        // Only GISOO and NILOOFAR contain the query word; MAHTAB does not.
        waitFor("the search result") { names(list) == listOf(GISOO, NILOOFAR) }
        val row = list.findViewById<RecyclerView>(R.id.recyclerHairdresserList).getChildAt(0)
        // Without a city the price keeps its space but is hidden, and the filter button is removed
        // from the layout.
        assertEquals(View.INVISIBLE, row.findViewById<View>(R.id.textItemMainHairdresserFinalPrice).visibility)
        assertEquals(View.GONE, list.findViewById<View>(R.id.hairdresser_list_filterbutton).visibility)
    }
}
