/*
 * Shows one hairdresser's profile, gallery and comments, and lets the user bookmark the
 * hairdresser or open the service screen. The activity reads the hairdresser id from its launching
 * intent and asks HairdresserViewModel to load everything. It then observes three LiveData
 * streams: the profile observer fills views and hides empty ones, and the gallery and comment
 * lists go to their adapters. Bookmark state lives in the bookmark button's tag as "0" or "1".
 * updateBookmarkIcon sets that tag from the bookmark table each time a profile arrives.
 * toggleBookmark flips it, writes the bookmark table at once and updates the stored hairdresser
 * row on an IO thread.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresser

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.squareup.picasso.Picasso
import com.zalrirex.alireza.khatoon.adapter.CommentAdapter
import com.zalrirex.alireza.khatoon.adapter.GalleryAdapter
import com.zalrirex.alireza.khatoon.database.KashihaDatabase
import com.zalrirex.alireza.khatoon.databinding.HairdresserBinding
import com.zalrirex.alireza.khatoon.db.KhatoonDatabase
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserService.HairdresserServiceActivity
import ir.rasef.appteach.R

class HairdresserActivity : AppCompatActivity() {
    
    private lateinit var binding: HairdresserBinding
    private lateinit var viewModel: HairdresserViewModel
    
    private var hairdresser: Hairdresser? = null
    /**
     * Id from the launching intent; the bookmark table and the hairdresser row are both keyed by
     * it, so it must be set before any bookmark method runs.
     */
    private var hairdresserId = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hairdresser)
        
        initialize()
    }
    
    private fun initialize() {
        //Bind View
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hairdresser)
        
        //Binding: Set variable to binding
        viewModel = ViewModelProviders.of(this).get(HairdresserViewModel::class.java)
        // The layout reads the view model through this binding variable; executePendingBindings
        // below applies it right away instead of waiting for the next frame.
        binding.setViewModel(viewModel)
        
        //This is required by databinding module to bind layouts appropriately
        binding.executePendingBindings()
        
        //GET BUNDLE DATA FROM INTENT
        val bundle: Bundle = intent.extras!!
        // The activity must be started with extras holding a string under "idKey"; if the extras
        // or that key are absent, the non-null assertions throw and the screen never opens.
        hairdresserId = bundle.getString("idKey")!!
        
        // Loading starts before the observers are attached. That works because LiveData keeps its
        // latest value and hands it to an observer registered later.
        viewModel.loadHairdresserDetails(hairdresserId)
        
        //Subscribe hairdresser data changes and observe it
        observeHairdresser()
        
        //Gallery and comments
        val galleryAdapter = GalleryAdapter(R.layout.item_activity_hairdresser_gallery)
        val recyclerGallery = findViewById<RecyclerView>(R.id.recyclerHairdresserGallery)
        // Gallery items scroll sideways in a single row.
        recyclerGallery.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerGallery.adapter = galleryAdapter
        // Each emission passes the complete list to the adapter; if the stream fails in the view
        // model, the gallery keeps whatever it last received.
        viewModel.galleriesLiveData.observe(this, Observer { galleryAdapter.setNewData(it) })
        val commentAdapter = CommentAdapter(R.layout.item_activity_hairdresser_comment)
        findViewById<RecyclerView>(R.id.recyclerHairdresserComment).adapter = commentAdapter
        viewModel.commentsLiveData.observe(this, Observer { commentAdapter.setNewData(it) })
    }
    
    /**
     * Back to last page
     */
    fun backToPreviousActivity(view: View) {
        finish()
    }
    
    /**
     * Observe hairdresser
     */
    fun observeHairdresser() {
        // Runs on every profile emission; null emissions are skipped entirely, leaving the views
        // as they were.
        val hairdresserObserver = Observer<Hairdresser> {
            //SET VALUE
            if (it != null) {
                // Cached in the field so the click listeners below read the most recently emitted
                // profile at click time.
                hairdresser = it
                
                //HIDE EMPTY FIELDS
                if (hairdresser!!.resume.isEmpty()) {
                    binding.tvResume.visibility = View.GONE
                    binding.tvResumeSummary.visibility = View.GONE
                }
                
                if (hairdresser!!.introduction.isEmpty()) {
                    binding.tvIntroTitle.visibility = View.GONE
                    binding.tvIntro.visibility = View.GONE
                }
                
                if (hairdresser!!.degree.isEmpty()) {
                    binding.tvEducationDegree.visibility = View.GONE
                    binding.tvDegree.visibility = View.GONE
                }
                
                if (hairdresser!!.reshte.isEmpty()) {
                    binding.tvMajorTitle.visibility = View.GONE
                    binding.tvMajor.visibility = View.GONE
                }
                
                if (hairdresser!!.state.isEmpty()) {
                    binding.tvState.visibility = View.GONE
                    binding.tvCityState.visibility = View.GONE
                }
                
                if (hairdresser!!.zone.isEmpty()) {
                    binding.tvCity.visibility = View.GONE
                    binding.tvAddress.visibility = View.GONE
                }
                
                if (hairdresser!!.email.isEmpty()) {
                    binding.tvEmail.visibility = View.GONE
                }
                
                if (hairdresser!!.mobile.isEmpty()) {
                    binding.tvMobile.visibility = View.GONE
                }
                
                // The contacts heading is hidden only when both mobile and email are empty; with
                // either one present it stays.
                if (hairdresser!!.mobile.isEmpty() && hairdresser!!.email.isEmpty()) {
                    binding.tvContacts.visibility = View.GONE
                }
                
                // Called before the bookmark listener is attached below, so the button's tag
                // already holds "0" or "1" by the time toggleBookmark can first read it.
                updateBookmarkIcon()
                
                //SET DATA TO UI
                //LOAD IMAGE
                if (!hairdresser!!.thumbnail.isNullOrBlank())
                    // Picasso loads the thumbnail only when the URL is non-blank, showing the
                    // launcher icon until the image arrives.
                    Picasso.with(this).load(hairdresser!!.thumbnail).placeholder(R.mipmap.ic_launcher).into(binding.ivTeacherPhoto)
                
                //Basic
                binding.tvName.text = hairdresser!!.name
                // The rate is converted for the RatingBar, e.g. a rate of 4 shows as 4.0 stars.
                binding.ratingBar.rating = hairdresser!!.rate.toFloat()
                // Windows-style line breaks in the resume become the platform separator, so
                // "a\r\nb" shows as two lines.
                binding.tvResumeSummary.text = hairdresser!!.resume.replace("\r\n", System.getProperty("line.separator"))
                binding.tvIntro.text = hairdresser!!.introduction
                binding.tvEmail.text = hairdresser!!.email
                binding.tvMobile.text = hairdresser!!.mobile
                binding.tvDegree.text = hairdresser!!.degree
                binding.tvMajor.text = hairdresser!!.reshte
                binding.tvCityState.text = hairdresser!!.state
                binding.tvAddress.text = hairdresser!!.zone
                
                //A - Choose Teacher
                binding.btnChooseTeacher.setOnClickListener {
                    // Show Hairdresser Service Activity
                    val bundle = Bundle()
                    bundle.putString("idKey", hairdresser!!.id)
                    
                    val intent = Intent(this, HairdresserServiceActivity::class.java)
                    // The id travels in a nested Bundle stored under HairdresserServiceActivity's
                    // simple class name, so that activity must read that extra first and then
                    // "idKey" inside it.
                    intent.putExtra(HairdresserServiceActivity::class.java.simpleName, bundle)
                    startActivity(intent)
                }
                
                //B - Bookmark
                binding.btnBookmark.setOnClickListener {
                    toggleBookmark()
                }
            }
        }
        // Bound to this activity's lifecycle, so updates stop arriving once it is destroyed.
        viewModel.hairdresserLiveData.observe(this, hairdresserObserver)
    }
    
    /*
     * Update Bookmark Icon Status
     */
    fun updateBookmarkIcon() {
        // The bookmark table's answer is copied into the button tag, "1" for bookmarked and "0"
        // otherwise, and toggleBookmark then treats that tag as the current state.
        val exist = KashihaDatabase.getBookmarkTable().isBookmarkExist(hairdresserId)
        if (exist)
            binding.btnBookmark.tag = "1"
        else
            binding.btnBookmark.tag = "0"
        
        if (binding.btnBookmark.tag == "0") {
            // The themed getDrawable overload exists only from API 21, so older devices use the
            // unthemed form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark, applicationContext.theme))
            } else {
                binding.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark_enable, applicationContext.theme))
            } else {
                binding.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark_enable))
            }
        }
    }
    
    /**
     * Enable or Disable Bookmark Mode
     */
    fun toggleBookmark() {
        // The tag decides the direction: "0" means not bookmarked, so this branch turns the
        // bookmark on.
        if (binding.btnBookmark.tag == "0") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark_enable, applicationContext.theme))
            } else {
                binding.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark_enable))
            }
            
            //SAVE BOOKMARK ID
            KashihaDatabase.getBookmarkTable().save(hairdresserId)
            
            //MARK AS BOOKMARKED IN DATABASE
            Observable.just(KhatoonDatabase).subscribeOn(Schedulers.io()).subscribe(object : Consumer<KhatoonDatabase.Companion> {
                override fun accept(database: KhatoonDatabase.Companion) {
                    val hairdresserEntity: Hairdresser? =
                        KhatoonDatabase.getInstance(this@HairdresserActivity)?.hairdresserDao()?.getHairdresserById(hairdresserId)
                    
                    // The non-null assertion assumes a row exists for hairdresserId; if the lookup
                    // returns null, the IO thread throws instead of updating.
                    hairdresserEntity!!.isBookmark = true
                    KhatoonDatabase.getInstance(this@HairdresserActivity)?.hairdresserDao()?.update(hairdresserEntity)
                }
            })
            
            // The tag flips immediately, before the IO update finishes, so a quick second tap
            // already takes the removal branch.
            binding.btnBookmark.tag = "1"
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark, applicationContext.theme))
            } else {
                binding.btnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
            }
            
            //DELETE BOOKMARK ID
            KashihaDatabase.getBookmarkTable().delete(hairdresserId)
            
            //MARK AS NOT BOOKMARKED IN DATABASE
            Observable.just(KhatoonDatabase).subscribeOn(Schedulers.io()).subscribe {
                val hairdresserEntity = KhatoonDatabase.getInstance(this@HairdresserActivity)?.hairdresserDao()?.getHairdresserById(hairdresserId)
                hairdresserEntity!!.isBookmark = false
                KhatoonDatabase.getInstance(this@HairdresserActivity)?.hairdresserDao()?.update(hairdresserEntity)
            }
            
            // Back to "0", so the next tap saves the bookmark again.
            binding.btnBookmark.tag = "0"
        }
    }
}
