/*
 * Gives the hairdresser service screens read access to database streams keyed by a hairdresser id,
 * and writes the chosen services to order preferences.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresserService

import android.content.Context
import com.zalrirex.alireza.khatoon.db.KhatoonDatabase
import com.zalrirex.alireza.khatoon.model.db.Comment
import com.zalrirex.alireza.khatoon.model.db.Gallery
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import com.zalrirex.alireza.khatoon.model.db.HairdresserService
import com.zalrirex.alireza.khatoon.prefs.OrderPreferences
import io.reactivex.Flowable

class HairdresserRepository(private val context: Context) {
    fun getHairdresser(id: String): Flowable<Hairdresser> {
        // Each getter ends in !!, so it throws a KotlinNullPointerException when the database
        // instance or its DAO comes back null instead of returning a stream.
        return KhatoonDatabase.getInstance(context)?.hairdresserDao()?.getHairdresser(id)!!
    }
    fun getGalleries(id: String): Flowable<List<Gallery>> {
        return KhatoonDatabase.getInstance(context)?.galleryDao()?.getAllGalleries(id)!!
    }
    fun getComments(id: String): Flowable<List<Comment>> {
        return KhatoonDatabase.getInstance(context)?.commentDao()?.getAllComments(id)!!
    }
    fun getAllHairdresserServices(id: String): Flowable<List<HairdresserService>> {
        return KhatoonDatabase.getInstance(context)?.hairdresserServiceDao()?.getAllHairdresserService(id)!!
    }

    fun saveServiceSelection(serviceSelected: String) {
        // Overwrites any earlier selection; the value written is the JSON list built by the view
        // model.
        OrderPreferences(context).serviceSelected = serviceSelected
    }
}
