/*
 * Holds the data for the hairdresser screen and survives configuration changes as an
 * AndroidViewModel. loadHairdresserDetails starts three independent repository streams for the
 * profile, the gallery and the comments. Each stream is observed on the main thread and pushes
 * every value into its own MutableLiveData, which the activity observes. All three subscriptions
 * go into one CompositeDisposable that is disposed in onCleared.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresser

import timber.log.Timber
import io.reactivex.subscribers.DisposableSubscriber
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import com.zalrirex.alireza.khatoon.model.db.Comment
import com.zalrirex.alireza.khatoon.model.db.Gallery
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserService.HairdresserRepository

class HairdresserViewModel(application: Application) : AndroidViewModel(application) {
    
    private val repository: HairdresserRepository = HairdresserRepository(application)
    
    //Contain Disposables
    private val disposables = CompositeDisposable()
    
    //Bookmark state
    private val bookmarkState = ObservableField(false)
    
    val hairdresserLiveData: MutableLiveData<Hairdresser> = MutableLiveData()
    val galleriesLiveData: MutableLiveData<List<Gallery>> = MutableLiveData()
    val commentsLiveData: MutableLiveData<List<Comment>> = MutableLiveData()
    
    /**
     * Load hairdresser details
     */
    fun loadHairdresserDetails(hairdresserId: String) {
        // The three requests are independent and may finish in any order; each LiveData updates on
        // its own.
        fetchHairdresser(hairdresserId)
        fetchGalleries(hairdresserId)
        fetchComments(hairdresserId)
    }
    
    private fun fetchHairdresser(hairdresserId: String) {
        //HAIRDRESSER
        val hairdresserSingle = repository.getHairdresser(hairdresserId)
        // observeOn switches delivery to the main thread, which setting LiveData.value requires,
        // and subscribeWith returns the subscriber itself so it can be added to disposables. A
        // stream may emit more than once, and each value replaces the previous one in the
        // LiveData.
        disposables.add(hairdresserSingle.observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSubscriber<Hairdresser>() {
            override fun onNext(hairdresser: Hairdresser) {
                //Deliver value to the livedata
                hairdresserLiveData.value = hairdresser
            }
            
            // Completion needs no action; the last emitted value stays in the LiveData.
            override fun onComplete() {
            }
            
            // Errors are only logged; the LiveData keeps its previous value, or none, and the
            // screen gets no error signal.
            override fun onError(e: Throwable) {
                Timber.e(e)
            }
        }))
    }
    
    private fun fetchGalleries(hairdresserId: String) {
        //GALLERIES
        val gallerySingle = repository.getGalleries(hairdresserId)
        // Same pattern as the profile: main-thread delivery, with the whole list set on each
        // emission.
        disposables.add(gallerySingle.observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSubscriber<List<Gallery>>() {
            override fun onNext(galleries: List<Gallery>) {
                //Deliver value to the livedata
                galleriesLiveData.value = galleries
            }
            
            override fun onComplete() {
            }
            
            override fun onError(e: Throwable) {
                Timber.e(e)
            }
        }))
    }
    
    private fun fetchComments(hairdresserId: String) {
        //COMMENTS
        val commentsSingle = repository.getComments(hairdresserId)
        disposables.add(commentsSingle.observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableSubscriber<List<Comment>>() {
            override fun onNext(comments: List<Comment>) {
                //Deliver value to the livedata
                commentsLiveData.value = comments
            }
            
            override fun onComplete() {
            }
            
            // As with the other streams, a failed comments load only logs, leaving the list at its
            // last value.
            override fun onError(e: Throwable) {
                Timber.e(e)
            }
        }))
    }
    
    /**
     * Runs when the owning activity is finished for good; disposing cancels all three repository
     * subscriptions so no late value reaches the LiveData. The isDisposed check skips a second
     * dispose call.
     */
    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed)
            disposables.dispose()
    }
}
