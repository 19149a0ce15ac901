package com.zalrirex.alireza.khatoon.ui.activity.hairdresser

import a.a.d.d_2
import a.a.h.a_2
import a.a.k
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.d.a.t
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
    private var hairdresserId = ""
    
    companion object
    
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
        binding.viewModel = viewModel
        
        //This is required by databinding module to bind layouts appropriately
        binding.executePendingBindings()
        
        //GET BUNDLE DATA FROM INTENT
        val bundle: Bundle = intent.extras!!
        hairdresserId = bundle.getString("idKey")!!
        
        viewModel.loadHairdresserDetails(hairdresserId)
        
        //Subscribe hairdresser data changes and observe it
        observeHairdresser()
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
        val hairdresserObserver = Observer<Hairdresser> { it ->
            //SET VALUE
            if (it != null) {
                hairdresser = it
                
                //HIDE EMPTY FIELDS
                if (hairdresser!!.resume.isEmpty()) {
                    binding.acHairDresserTvResume.visibility = View.GONE
                    binding.acHairDresserEtResume.visibility = View.GONE
                }
                
                if (hairdresser!!.introduction.isEmpty()) {
                    binding.acHairDresserTvIntro.visibility = View.GONE
                    binding.acHairDresserEtIntro.visibility = View.GONE
                }
                
                if (hairdresser!!.degree.isEmpty()) {
                    binding.acHairDresserTvEducationDegree.visibility = View.GONE
                    binding.acHairDresserEtEducationDegree.visibility = View.GONE
                }
                
                if (hairdresser!!.reshte.isEmpty()) {
                    binding.acHairDresserTvMajor.visibility = View.GONE
                    binding.acHairDresserEtMajor.visibility = View.GONE
                }
                
                if (hairdresser!!.state.isEmpty()) {
                    binding.acHairDresserTvState.visibility = View.GONE
                    binding.acHairDresserEtState.visibility = View.GONE
                }
                
                if (hairdresser!!.zone.isEmpty()) {
                    binding.acHairDresserTvCity.visibility = View.GONE
                    binding.acHairDresserEtCity.visibility = View.GONE
                }
                
                if (hairdresser!!.email.isEmpty()) {
                    binding.acHairDresserEtEmail.visibility = View.GONE
                }
                
                if (hairdresser!!.mobile.isEmpty()) {
                    binding.acHairDresserEtPhone.visibility = View.GONE
                }
                
                if (hairdresser!!.mobile.isEmpty() && hairdresser!!.email.isEmpty()) {
                    binding.acHairDresserTvContacts.visibility = View.GONE
                }
                
                updateBookmarkIcon()
                
                //SET DATA TO UI
                //LOAD IMAGE
                if (!hairdresser!!.thumbnail.isNullOrBlank())
                    t.a(this).a(hairdresser!!.thumbnail).a(R.mipmap.ic_launcher).a(binding.ivTeacherPhoto)
                
                //Basic
                binding.acHairDresserTvTeacherName.text = hairdresser!!.name
                binding.acHairDresserRbTeacherRate.rating = hairdresser!!.rate.toFloat()
                binding.acHairDresserEtResume.text = hairdresser!!.resume.replace("\r\n", System.getProperty("line.separator"))
                binding.acHairDresserEtIntro.text = hairdresser!!.introduction
                binding.acHairDresserEtEmail.text = hairdresser!!.email
                binding.acHairDresserEtPhone.text = hairdresser!!.mobile
                binding.acHairDresserEtEducationDegree.text = hairdresser!!.degree
                binding.acHairDresserEtMajor.text = hairdresser!!.reshte
                binding.acHairDresserEtState.text = hairdresser!!.state
                binding.acHairDresserEtCity.text = hairdresser!!.zone
                
                //A - Choose Teacher
                binding.btnChooseTeacher.setOnClickListener {
                    // Show Hairdresser Service Activity
                    val bundle = Bundle()
                    bundle.putString("idKey", hairdresser!!.id)
                    
                    val intent = Intent(this, HairdresserServiceActivity::class.java)
                    intent.putExtra(HairdresserServiceActivity::class.java.simpleName, bundle)
                    startActivity(intent)
                }
                
                //B - Bookmark
                binding.acHairDresserBtnBookmark.setOnClickListener {
                    toggleBookmark()
                }
            }
        }
        viewModel.hairdresserLiveData.observe(this, hairdresserObserver)
    }
    
    /*
     * Update Bookmark Icon Status
     */
    fun updateBookmarkIcon() {
        val exist = KashihaDatabase.getBookmarkEntity().isBookmarkExist(hairdresserId)
        if (exist)
            binding.acHairDresserBtnBookmark.tag = "1"
        else
            binding.acHairDresserBtnBookmark.tag = "0"
        
        if (binding.acHairDresserBtnBookmark.tag == "0") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.acHairDresserBtnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark, applicationContext.theme))
            } else {
                binding.acHairDresserBtnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.acHairDresserBtnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark_enable, applicationContext.theme))
            } else {
                binding.acHairDresserBtnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark_enable))
            }
        }
    }
    
    /**
     * Enable or Disable Bookmark Mode
     */
    fun toggleBookmark() {
        if (binding.acHairDresserBtnBookmark.tag == "0") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.acHairDresserBtnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark_enable, applicationContext.theme))
            } else {
                binding.acHairDresserBtnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark_enable))
            }
            
            //SAVE BOOKMARK ID
            KashihaDatabase.getBookmarkEntity().save(hairdresserId)
            
            //MARK AS BOOKMARKED IN DATABASE
            k.a(KhatoonDatabase).b(a_2.a()).a(object : d_2<KhatoonDatabase.Companion> {
                override fun a(it: KhatoonDatabase.Companion) {
                    val hairdresserEntity: Hairdresser? =
                        KhatoonDatabase.getInstance(this@HairdresserActivity)?.hairdresserDao()?.getHairdresserById(hairdresserId)
                    
                    hairdresserEntity!!.bookmark = true
                    KhatoonDatabase.getInstance(this@HairdresserActivity)?.hairdresserDao()?.update(hairdresserEntity)
                }
            })
            
            binding.acHairDresserBtnBookmark.tag = "1"
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.acHairDresserBtnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark, applicationContext.theme))
            } else {
                binding.acHairDresserBtnBookmark.setImageDrawable(resources.getDrawable(R.drawable.ic_bookmark))
            }
            
            //DELETE BOOKMARK ID
            KashihaDatabase.getBookmarkEntity().delete(hairdresserId)
            
            binding.acHairDresserBtnBookmark.tag = "0"
        }
    }
}
