/*
 * Keeps the salon catalogue in sync between the remote API and the local database, and serves the
 * screens' queries against that local copy. Network calls go through a lazily built API client and
 * return Observables that run on the IO scheduler. Queries ask KhatoonDatabase.getInstance for the
 * right DAO on every call and hand back its Flowable. saveUpdateData takes one update payload,
 * empties five tables, and refills them with services, hairdressers and each hairdresser's
 * services, gallery images and comments. resetSettings clears the order selection held in
 * OrderPreferences.
 */
package com.zalrirex.alireza.khatoon.ui.activity.main

import io.reactivex.Flowable
import io.reactivex.Observable
import android.content.Context
import android.util.Log
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.db.KhatoonDatabase
import com.zalrirex.alireza.khatoon.model.api.Hairdressers
import com.zalrirex.alireza.khatoon.model.api.Services
import com.zalrirex.alireza.khatoon.model.api.Slider
import com.zalrirex.alireza.khatoon.model.api.Update
import com.zalrirex.alireza.khatoon.model.db.Comment
import com.zalrirex.alireza.khatoon.model.db.Gallery
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import com.zalrirex.alireza.khatoon.model.db.HairdresserService
import com.zalrirex.alireza.khatoon.model.db.Service
import com.zalrirex.alireza.khatoon.prefs.OrderPreferences
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.util.RetrofitClient
import io.reactivex.schedulers.Schedulers

class MainDataRepository(private val appContext: Context) {

    /**
     * Built on the first network call, so a repository that only queries the database never
     * creates a client.
     */
    private val client: ApiService by lazy { RetrofitClient.createService(ApiService::class.java) }

    /**
     * Read from SessionPreferences once, on first use. If the token changes afterwards, this
     * instance keeps sending the old value.
     */
    private val token by lazy { SessionPreferences(appContext).token }
    /**
     * Cached the same way as token, so later requests reuse the timestamp read first.
     */
    private val timestamp by lazy { SessionPreferences(appContext).timestamp }

    fun fetchUpdates(): Observable<Update> {
        // Touching timestamp here forces its lazy read before the request is built.
        Log.e("timeStamp: ", timestamp.toString())
        // subscribeOn moves the request onto the IO scheduler. The caller still chooses where
        // results are observed.
        return client.checkUpdate(
            token,
            timestamp
        )
            .subscribeOn(Schedulers.io())
    }

    fun fetchSliders(): Observable<Slider> {
        // The literal "get_slider" goes to getSlider together with the session token.
        return client.getSlider(
            token,
            "get_slider"
        )
            .subscribeOn(Schedulers.io())
    }

    /* region Service Queries */

    fun loadServices(): Flowable<List<Service>> {
        // The !! throws NullPointerException if either getInstance or serviceDao returns null. The
        // queries below behave the same way.
        return KhatoonDatabase.getInstance(appContext)?.serviceDao()?.getAllService()!!
    }

    /* endregion */

    /* region Hairdresser Queries */

    fun loadHairdressersByServiceAndGroup(serviceId: Int, groupId: Int): Flowable<List<Hairdresser>> {
        return KhatoonDatabase.getInstance(appContext)?.hairdresserDao()?.getHairdresserWithService(serviceId, groupId)!!
    }

    fun loadHairdressersByService(serviceId: Int): Flowable<List<Hairdresser>> {
        return KhatoonDatabase.getInstance(appContext)?.hairdresserDao()?.getHairdresserWithService(serviceId)!!
    }

    fun searchHairdressers(teacherName: String): Flowable<List<Hairdresser>> {
        // Wraps the name in percent signs before querying, e.g. "ali" becomes "%ali%".
        return KhatoonDatabase.getInstance(appContext)?.hairdresserDao()?.getHairdresserWithService("%$teacherName%")!!
    }

    fun loadHairdressersSorted(serviceId: Int, groupId: Int, sortType: String): Flowable<List<Hairdresser>> {
        val dao = KhatoonDatabase.getInstance(appContext)?.hairdresserDao()
        // A groupId of -1 selects the service-only query. Any other value also filters by group.
        return if (groupId == -1) {
            dao?.getHairdresserWithService(serviceId)!!
        } else {
            dao?.getHairdresserWithService(serviceId, groupId)!!
        }
    }

    /* endregion */

    /* region HairdresserService Queries */

    fun loadHairdresserServicesByHairdresser(hairdresserId: Int): Flowable<List<HairdresserService>> {
        // The hairdresser id is passed to the DAO as a string, e.g. 12 becomes "12".
        return KhatoonDatabase.getInstance(appContext)?.hairdresserServiceDao()?.getHairdresserServiceWithID(hairdresserId.toString())!!
    }

    fun loadHairdresserServicesByServiceAndHairdresser(serviceId: Int, hairdresserId: Int): Flowable<List<HairdresserService>> {
        return KhatoonDatabase.getInstance(appContext)?.hairdresserServiceDao()?.getHairdresserServiceWithID(serviceId.toString(), hairdresserId)!!
    }

    fun searchHairdresserServices(teacherName: String): Flowable<List<HairdresserService>> {
        // Unlike searchHairdressers, the name goes to the DAO unchanged, with no percent signs
        // added.
        return KhatoonDatabase.getInstance(appContext)?.hairdresserServiceDao()?.getHairdresserServiceWithTeacherName(teacherName)!!
    }

    /* endregion */

    /* region Data Mutations */

    fun saveUpdateData(data: Update.Data) {
        // Tables are emptied before any insert, so rows from an earlier update never mix with the
        // new ones.
        clearTables()
        insertServices(data.services)
        insertHairdressers(data.hairdressers)
        // This call and the next two read child lists from the same hairdressers and store each
        // child row with its parent's id.
        insertHairdresserServices(data.hairdressers)
        insertGalleries(data.hairdressers)
        insertComments(data.hairdressers)
    }

    private fun clearTables() {
        KhatoonDatabase.getInstance(appContext)?.serviceDao()?.nukeTable()
        KhatoonDatabase.getInstance(appContext)?.hairdresserDao()?.nukeTable()
        KhatoonDatabase.getInstance(appContext)?.hairdresserServiceDao()?.nukeTable()
        KhatoonDatabase.getInstance(appContext)?.galleryDao()?.nukeTable()
        KhatoonDatabase.getInstance(appContext)?.commentDao()?.nukeTable()
    }

    private fun insertServices(servicesApi: List<Services>) {
        val services = mutableListOf<Service>()
        for (serviceApi in servicesApi) {
            services.add(Service(serviceApi.id, serviceApi.name, serviceApi.parent, serviceApi.image))
        }
        KhatoonDatabase.getInstance(appContext)?.serviceDao()?.insert(services)
    }

    private fun insertHairdressers(hairdressers: List<Hairdressers>) {
        val hairdressersDb = mutableListOf<Hairdresser>()

        for (i in hairdressers.indices) {
            val hairdresser = hairdressers[i]
            // Replaces a null reshte with an empty string on the incoming objects themselves,
            // before they are copied into database rows.
            if (hairdresser.reshte == null) {
                hairdresser.reshte = ""
            }
        }

        for (hairdresser in hairdressers) {
            // Copies the API fields into the database entity in constructor order. The literal
            // false fills the boolean slot that has no matching API field.
            val h = Hairdresser(
                hairdresser.id,
                hairdresser.name,
                hairdresser.thumbnail,
                hairdresser.inhome,
                hairdresser.rate,
                hairdresser.discount,
                hairdresser.sale,
                hairdresser.address,
                hairdresser.area,
                hairdresser.tel,
                hairdresser.mobile,
                hairdresser.email,
                hairdresser.website,
                hairdresser.telegram,
                hairdresser.instagram,
                hairdresser.facebook,
                hairdresser.lat,
                hairdresser.lng,
                false,
                hairdresser.city,
                hairdresser.resume,
                hairdresser.introduction,
                hairdresser.state,
                hairdresser.zone,
                hairdresser.degree,
                hairdresser.reshte
            )
            hairdressersDb.add(h)
        }

        KhatoonDatabase.getInstance(appContext)?.hairdresserDao()?.insert(hairdressersDb)
    }

    private fun insertHairdresserServices(hairdressers: List<Hairdressers>) {
        val list = mutableListOf<HairdresserService>()

        for (item in hairdressers) {
            // Hairdressers with no services add nothing. Two hairdressers with 3 and 0 services
            // give 3 rows in total.
            if (item.services.isNotEmpty()) {
                for (service in item.services) {
                    // Each row pairs service.id with the owning hairdresser's item.id and passes 0
                    // as its first argument.
                    val s = HairdresserService(0, service.id, item.id, service.name, service.desc, service.price, service.priceDiscount, service.isBest, service.parent)
                    list.add(s)
                }
            }
        }

        KhatoonDatabase.getInstance(appContext)?.hairdresserServiceDao()?.insert(list)
    }

    private fun insertGalleries(hairdressers: List<Hairdressers>) {
        val list = mutableListOf<Gallery>()

        for (item in hairdressers) {
            if (item.gallery.isNotEmpty()) {
                for (galleryApi in item.gallery) {
                    // One row per gallery entry, holding the hairdresser id plus the thumbnail and
                    // large values.
                    val gallery = Gallery(0, item.id, galleryApi.thumbnail, galleryApi.large)
                    list.add(gallery)
                }
            }
        }

        KhatoonDatabase.getInstance(appContext)?.galleryDao()?.insert(list)
    }

    private fun insertComments(hairdressers: List<Hairdressers>) {
        val list = mutableListOf<Comment>()

        for (item in hairdressers) {
            if (item.comments.isNotEmpty()) {
                for (commentApi in item.comments) {
                    // One row per comment, tied to the hairdresser by item.id. 0 is passed as the
                    // first argument, as in the other child tables.
                    val comment = Comment(0, item.id, commentApi.author, commentApi.date, commentApi.content, commentApi.userId, commentApi.image)
                    list.add(comment)
                }
            }
        }

        KhatoonDatabase.getInstance(appContext)?.commentDao()?.insert(list)
    }

    /* endregion */

    fun resetSettings() {
        // Clears the chosen service, the date parts and the hour. Strings become empty and numbers
        // become 0.
        val orderPrefs = OrderPreferences(appContext)

        orderPrefs.serviceSelected = ""
        orderPrefs.year = 0
        orderPrefs.month = 0
        orderPrefs.day = 0
        orderPrefs.daySummery = ""
        orderPrefs.hour = ""
    }
}
