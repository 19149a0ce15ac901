/*
 * Exposes LiveData lists of services, hairdressers, hairdresser services and sliders, each filled
 * by subscribing to a MainDataRepository stream. Every subscription goes into one shared
 * CompositeDisposable, which onCleared disposes. Flowable loaders observe on the main thread and
 * assign values directly, while the two network Observables run on io threads. Errors are only
 * logged, so each LiveData keeps its last value after a failure. The loading flag reflects only
 * the update check.
 */
package com.zalrirex.alireza.khatoon.ui.activity.main

import timber.log.Timber
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import android.util.Log
import com.zalrirex.alireza.khatoon.constants.ErrorMessage
import com.zalrirex.alireza.khatoon.model.api.AllCities
import com.zalrirex.alireza.khatoon.model.api.Slider
import com.zalrirex.alireza.khatoon.model.api.Update
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import com.zalrirex.alireza.khatoon.model.db.HairdresserService
import com.zalrirex.alireza.khatoon.model.db.Service
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.util.isNetworkAvailable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: MainDataRepository = MainDataRepository(application)
    /**
     * Holds every subscription started here so that onCleared can cancel them together, after
     * which no callback writes into the LiveData fields.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Set true only by checkUpdate and set false again on its completion or error; no other loader
     * touches it.
     */
    val loading = ObservableField<Boolean>(false)
    var mainServices = MutableLiveData<List<Service>>()
    var subServices = MutableLiveData<List<Service>>()
    var allServices = MutableLiveData<List<Service>>()
    /**
     * Shared by four loaders, so whichever stream emits last decides the list that is shown.
     */
    var hairdressers = MutableLiveData<List<Hairdresser>>()
    /**
     * Likewise shared by the three hairdresser-service loaders, where the last emission wins.
     */
    var hairdresserServices = MutableLiveData<List<HairdresserService>>()
    var sliders = MutableLiveData<List<Slider.Data>>()
    private var cities = MutableLiveData<List<AllCities.Data>>()

    fun loadServices(){
        // Settings are reset first on every call. checkUpdate then runs alongside the local load
        // rather than before it, so the first emission can arrive before any update is saved.
        repository.resetSettings()
        if (isNetworkAvailable(getApplication())){
            checkUpdate()
        }
        disposables.add(
            repository.loadServices().observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<Service>>(){
                    override fun onComplete() {
                    }

                    override fun onNext(t: List<Service>?) {
                        // Parent "0" marks a top-level service, and every other item is a child.
                        // For example, parents "0", "0" and "5" give two main services and one
                        // sub-service. A null list sets both fields to null.
                        mainServices.value = t?.filter { it.parent == "0" }
                        subServices.value = t?.filter { it.parent != "0" }
                    }

                    // The error is only logged, and both lists keep their previous values.
                    override fun onError(t: Throwable?) {
                        Timber.e(t)
                    }
                })
        )


    }

    /*
* load slider data
* */
    fun loadSliders() {
        // When offline the whole call is skipped, leaving sliders unchanged.
        if (isNetworkAvailable(getApplication())){
        disposables.addAll(
            repository.fetchSliders()
                .subscribeOn(Schedulers.io())
                .subscribeWith(object : DisposableObserver<Slider>() {
                    override fun onComplete() {
                    }

                    override fun onNext(t: Slider) {
                        // There is no observeOn here, so this runs on an io thread and must use
                        // postValue rather than assigning value directly.
                        sliders.postValue(t.data)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }

                })
        )
        }
    }

    fun loadHairdressersByService(serviceid: Int, teacher: Int) {

        // -1 means no group filter, so hairdressers load by service only; any other value also
        // narrows the results by that group.
        if (teacher == -1) {
            disposables.add(
                repository.loadHairdressersByService(serviceid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSubscriber<List<Hairdresser>>() {
                        override fun onComplete() {
                        }

                        override fun onNext(t: List<Hairdresser>?) {
                            // observeOn with the main thread is what makes direct value assignment
                            // valid here.
                            hairdressers.value = t
                        }

                        override fun onError(t: Throwable?) {
                            Timber.e(t)
                        }

                    }))
        }else{
            disposables.add(
                repository.loadHairdressersByServiceAndGroup(serviceid,teacher)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableSubscriber<List<Hairdresser>>(){
                        override fun onComplete() {}

                        override fun onNext(t: List<Hairdresser>?) {
                            hairdressers.value = t
                        }

                        override fun onError(t: Throwable?) {
                            Timber.e(t)
                        }

                    })
            )
        }

    }

    fun loadHairdressersByTeacher(teacherName: String){
        disposables.add(
            repository.searchHairdressers(teacherName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<Hairdresser>>(){
                    override fun onComplete() {
                    }

                    override fun onNext(t: List<Hairdresser>?) {
                        hairdressers.value = t
                    }

                    override fun onError(t: Throwable?) {
                        Timber.e(t)
                    }

                }))
    }

    fun loadHairdressersSorted(serviceid: Int, teacher: Int, sortType: String){
        // sortType is passed through unchanged; the repository decides which values it accepts.
        disposables.add(
            repository.loadHairdressersSorted(serviceid, teacher, sortType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<Hairdresser>>(){
                    override fun onComplete() {
                    }

                    override fun onNext(t: List<Hairdresser>?) {
                        hairdressers.value = t
                    }

                    override fun onError(t: Throwable?) {
                        Timber.e(t)
                    }

                }))
    }

    fun loadHairdresserServices(serviceId: String) {
        // serviceId must be numeric. Otherwise toInt throws NumberFormatException before any
        // subscription exists, so the exception reaches the caller instead of onError.
        disposables.add(
            repository.loadHairdresserServicesByHairdresser(serviceId.toInt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<HairdresserService>>(){
                    override fun onComplete() {
                    }

                    override fun onNext(t: List<HairdresserService>?) {
                        hairdresserServices.value = t
                    }

                    override fun onError(t: Throwable?) {
                        Timber.e(t)
                    }

                })
        )
    }

    fun loadHairdresserServicesPaged(serviceId: String, teacher: Int) {
        // Follows the same numeric parse rule as loadHairdresserServices, with teacher narrowing
        // the results alongside the service.
        disposables.add(
            repository.loadHairdresserServicesByServiceAndHairdresser(serviceId.toInt(), teacher)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<HairdresserService>>() {
                    override fun onComplete() {
                    }

                    override fun onNext(t: List<HairdresserService>?) {
                        hairdresserServices.value = t
                    }

                    override fun onError(t: Throwable?) {
                        Timber.e(t)
                    }
                })
        )

    }

    fun loadHairdresserServicesByTeacher(teacherName: String) {
        disposables.add(
            repository.searchHairdresserServices(teacherName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<HairdresserService>>() {
                    override fun onComplete() {
                    }

                    override fun onNext(t: List<HairdresserService>?) {
                        hairdresserServices.value = t
                    }

                    override fun onError(t: Throwable?) {
                        Timber.e(t)
                    }
                })
        )

    }
/*
*
* get updated data
* */
private fun checkUpdate() {
    // Set before subscribing, so the flag is already true when the request starts.
    loading.set(true)
    disposables.addAll(
        repository.fetchUpdates().subscribeOn(Schedulers.io())
            .subscribeWith(object : DisposableObserver<Update>() {
                override fun onComplete() {
                    loading.set(false)
                }

                override fun onNext(t: Update) {
                    Log.e("Update Value :", t.toString())
                    // A result of 1 means a usable payload: the timestamp is stored in preferences
                    // first, then the data is saved through the repository. Any other result only
                    // logs a warning, and onComplete still clears loading.
                    if (t.result == 1) {
                        SessionPreferences(getApplication()).timestamp = t.data.timestamp
                        repository.saveUpdateData(t.data)
                    } else {
                        Timber.w(ErrorMessage.ERROR_GET_DATA.error)
                    }
                }

                override fun onError(e: Throwable) {
                Timber.e(e)
                // Reset on error as well, since no onComplete follows an error and loading would
                // otherwise stay true.
                loading.set(false)
                }

            })
    )
}

    /*
* clear all disposables variable
* */
    override fun onCleared() {
        super.onCleared()
        // The guard avoids disposing twice. After dispose, CompositeDisposable disposes any later
        // added subscription immediately.
        if (disposables.isDisposed.not()) disposables.dispose()
    }
}
