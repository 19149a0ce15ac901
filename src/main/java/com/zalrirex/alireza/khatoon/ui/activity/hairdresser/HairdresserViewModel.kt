package com.zalrirex.alireza.khatoon.ui.activity.hairdresser

import a.a.b.b_2
import a.a.i.a_2
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableField
import com.zalrirex.alireza.khatoon.model.db.Comment
import com.zalrirex.alireza.khatoon.model.db.Gallery
import com.zalrirex.alireza.khatoon.model.db.Hairdresser

class HairdresserViewModel(application: Application) : AndroidViewModel(application) {
    
    private val repository: HairdresserRepository = HairdresserRepository(application)
    
    //Contain Disposables
    private val disposables = b_2()
    
    //Bookmark state
    private val bookmarkState = ObservableField(false)
    
    val hairdresserLiveData: MutableLiveData<Hairdresser> = MutableLiveData()
    val galleriesLiveData: MutableLiveData<List<Gallery>> = MutableLiveData()
    val commentsLiveData: MutableLiveData<List<Comment>> = MutableLiveData()
    
    /**
     * Load hairdresser details
     */
    fun loadHairdresserDetails(hairdresserId: String) {
        fetchHairdresser(hairdresserId)
        fetchGalleries(hairdresserId)
        fetchComments(hairdresserId)
    }
    
    private fun fetchHairdresser(hairdresserId: String) {
        //HAIRDRESSER
        val hairdresserSingle = repository.getHairdresser(hairdresserId)
        disposables.a(hairdresserSingle.a(a.a.a.b.a_2.a()).c(object : a_2<Hairdresser>() {
            override fun a(hairdresser: Hairdresser) {
                //Deliver value to the livedata
                hairdresserLiveData.b(hairdresser)
            }
            
            override fun a() {
            }
            
            override fun a(e: Throwable) {
                f.a.a_2.a(e)
            }
        }))
    }
    
    private fun fetchGalleries(hairdresserId: String) {
        //GALLERIES
        val gallerySingle = repository.getGalleries(hairdresserId)
        disposables.a(gallerySingle.a(a.a.a.b.a_2.a()).c(object : a_2<List<Gallery>>() {
            override fun a(galleries: List<Gallery>) {
                //Deliver value to the livedata
                galleriesLiveData.b(galleries)
            }
            
            override fun a() {
            }
            
            override fun a(e: Throwable) {
                f.a.a_2.a(e)
            }
        }))
    }
    
    private fun fetchComments(hairdresserId: String) {
        //COMMENTS
        val commentsSingle = repository.getComments(hairdresserId)
        disposables.a(commentsSingle.a(a.a.a.b.a_2.a()).c(object : a_2<List<Comment>>() {
            override fun a(comments: List<Comment>) {
                //Deliver value to the livedata
                commentsLiveData.b(comments)
            }
            
            override fun a() {
            }
            
            override fun a(e: Throwable) {
                f.a.a_2.a(e)
            }
        }))
    }
    
    override fun onCleared() {
        super.onCleared()
        if (!disposables.a())
            disposables.dispose()
    }
}
