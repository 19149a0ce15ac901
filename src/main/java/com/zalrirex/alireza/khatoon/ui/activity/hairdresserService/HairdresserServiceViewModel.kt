/*
 * Holds the state behind the hairdresser service screen. It subscribes to repository streams for
 * one hairdresser and its services, passes each emission into LiveData on the main thread, and
 * stores the chosen services as JSON. All subscriptions are collected in one CompositeDisposable,
 * which is disposed when the view model is cleared.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresserService

import timber.log.Timber
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import com.google.gson.Gson
import com.zalrirex.alireza.khatoon.model.ServiceOrder
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import com.zalrirex.alireza.khatoon.model.db.HairdresserService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subscribers.DisposableSubscriber

class HairdresserServiceViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = HairdresserRepository(application)
    private val disposables = CompositeDisposable()
    private val loading = ObservableField<Boolean>(false)
    /**
     * Bound to the layout; it starts at 0, and the activity raises and lowers it as items are
     * toggled.
     */
    val selectedCount = ObservableField<Int>(0)

    val hairdresser = MutableLiveData<Hairdresser>()
    val services = MutableLiveData<List<HairdresserService>>()

    /**
     * Get the hairdresser from the database
     * and set the response to liveData object
     * */
    fun loadHairdresser(id: String) {

        disposables.add(
                repository.getHairdresser(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSubscriber<Hairdresser>() {
                            override fun onNext(h: Hairdresser?) {
                                hairdresser.value = h
                            }

                            // Errors are only logged, so the hairdresser LiveData keeps its last
                            // value and the stream ends.
                            override fun onError(e: Throwable?) {
                                Timber.e(e)
                            }

                            override fun onComplete() {

                            }
                        })
        )

    }

    fun loadServices(id: String) {
        disposables.add(
                repository.getAllHairdresserServices(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSubscriber<List<HairdresserService>>() {
                            override fun onNext(list: List<HairdresserService>?) {
                                // Each new list replaces the previous one, so the screen's
                                // observer runs again on every emission.
                                services.value = list
                            }

                            override fun onError(e: Throwable?) {
                                Timber.e(e)
                            }

                            override fun onComplete() {


                            }
                        })
        )
    }

    fun saveSelectedServices(serviceList: ArrayList<ServiceOrder>) {
        val serviceOrderList = ArrayList<ServiceOrder>()
        serviceList.forEach { service ->
            serviceOrderList.add(ServiceOrder(id = service.id, name = service.name, price = service.price))
        }
        // The copy is serialized with Gson into one JSON array string, replacing any earlier saved
        // selection; for example, two chosen services become an array with two entries.
        repository.saveServiceSelection(Gson().toJson(serviceOrderList))
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed)
            disposables.dispose()
    }
}
