package com.zalrirex.alireza.khatoon.db

import com.zalrirex.alireza.khatoon.App
import com.zalrirex.alireza.khatoon.database.KashihaDatabase
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import com.zalrirex.alireza.khatoon.model.db.HairdresserService
import com.zalrirex.alireza.khatoon.model.db.Service
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DatabasesTest {

    private lateinit var db: KhatoonDatabase

    @Before
    fun setUp() {
        KhatoonDatabase.destroyInstance()
        db = KhatoonDatabase.getInstance(App.appContext)!!
    }

    @After
    fun tearDown() = KhatoonDatabase.destroyInstance()

    // Room refuses the main thread, as the app's own calls do
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get(10, TimeUnit.SECONDS)

    private fun hairdresser(id: String, name: String, city: Int) = Hairdresser(id, name, "", "0", "4", "0", "0", "", "", "", "", "", "",
        "", "", "", "", "", false, city, "", "", "", "", "", "")

    @Test
    fun roomStoresQueriesAndEmitsChangesThroughFlowables() {
        val services = db.serviceDao().getAllService()
        assertTrue(services.blockingFirst().isEmpty())

        background {
            db.serviceDao().insert(listOf(Service("1", "مو", "0", ""), Service("2", "کوتاهی", "1", "")))
            db.hairdresserDao().insert(listOf(hairdresser("10", "Sara", 5), hairdresser("11", "Mina", 6)))
            db.hairdresserServiceDao().insert(listOf(HairdresserService(0, 2, "10", "کوتاهی", "", 100, 90, 0, "1"),
                HairdresserService(0, 2, "11", "کوتاهی", "", 120, 120, 1, "1")))
        }
        assertEquals(listOf("1", "2"), services.blockingFirst().map { it.id })
        assertEquals(listOf("10"), db.hairdresserDao().getHairdresserWithService(2, 5).blockingFirst().map { it.id })
        assertEquals(2, background { db.hairdresserServiceDao().getHairdresserServiceCountWithID("2") })
        assertEquals(listOf(100), db.hairdresserServiceDao().getHairdresserServiceWithID("2", 5).blockingFirst().map { it.price })

        // a bookmark written through update shows in the bookmarked query
        background {
            val sara = db.hairdresserDao().getHairdresserById("10")
            sara.isBookmark = true
            db.hairdresserDao().update(sara)
        }
        assertEquals(listOf("Sara"), db.hairdresserDao().getHairdresserBookmarked(true).blockingFirst().map { it.name })

        // an open Flowable emits again when its table changes
        val emitted = services.take(2).toList().toFuture()
        Thread.sleep(200)
        background { db.serviceDao().nukeTable() }
        assertEquals(listOf(2, 0), emitted.get(10, TimeUnit.SECONDS).map { it.size })
    }

    @Test
    fun kashihaReplacesCitiesAndKeepsCurrentCityAndBookmarks() {
        val cities = KashihaDatabase.getCityTable()
        cities.save(1, 0, "ایران")
        cities.save(2, 1, "تهران")
        cities.save(2, 1, "Tehran")
        assertEquals(2L, cities.size())
        assertEquals("Tehran", cities.getCityBySid(2).name)
        cities.deleteAll()
        assertEquals(0L, cities.size())

        val settings = KashihaDatabase.getSettingTable()
        assertFalse(settings.isCurrentCitySet)
        assertEquals(-1, settings.currentCity)
        settings.currentCity = 7
        assertEquals(7, KashihaDatabase.getSettingTable().currentCity)

        val bookmarks = KashihaDatabase.getBookmarkEntity()
        bookmarks.save("10")
        assertTrue(bookmarks.isBookmarkExist("10"))
        bookmarks.delete("10")
        assertFalse(bookmarks.isBookmarkExist("10"))
    }
}
