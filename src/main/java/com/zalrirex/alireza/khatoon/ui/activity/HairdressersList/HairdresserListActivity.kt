/*
 * Shows hairdressers for either one service or one teacher search, chosen by the launching
 * intent's extras, and builds each row by joining a hairdresser with one of its service entries.
 * Loading runs in two stages through MainViewModel. The hairdresser list arrives first and
 * triggers a request for the matching service entries; when those arrive, the rows are built,
 * optionally sorted, and handed to the adapter. The filter dialog reloads hairdressers and records
 * a sort that the next row build applies. Tapping a row opens the hairdresser screen for that
 * row's id.
 */
package com.zalrirex.alireza.khatoon.ui.activity.HairdressersList

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.animation.SlideInLeftAnimation
import com.zalrirex.alireza.khatoon.AppResourceIds
import com.zalrirex.alireza.khatoon.adapter.HairDressersListAdapter
import com.zalrirex.alireza.khatoon.database.KashihaDatabase
import com.zalrirex.alireza.khatoon.infos.HairdresserInfo
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import com.zalrirex.alireza.khatoon.model.db.HairdresserService
import com.zalrirex.alireza.khatoon.ui.dialog.FilterDialog
import com.zalrirex.alireza.khatoon.ui.activity.hairdresser.HairdresserActivity
import com.zalrirex.alireza.khatoon.ui.activity.main.MainViewModel
import com.views.styling.ViewGroupStyler

import ir.rasef.appteach.R

class HairdresserListActivity : AppCompatActivity() {
    //variables
    private lateinit var viewModel: MainViewModel
    private lateinit var serviceAdapter: HairDressersListAdapter
    /**
     * Holds the intent extras. Every later check for the "type" key reads it, so initIntentData
     * must run before observeViewModel or applyFilter.
     */
    private lateinit var arguments: Bundle //initialized in initIntentData()

    private var filterButton: ImageButton? = null
    /**
     * Stays 0 in search mode. In service mode it is read from the setting table, and -1 there
     * makes applyFilter use the unpaged service load.
     */
    private var currentCity: Int = 0

    private var hairdressers: List<Hairdresser> = ArrayList()
    private var services: List<HairdresserService> = ArrayList()
    private var infos = ArrayList<HairdresserInfo>()
    lateinit var courseID: String
    lateinit var courseName: String
    /**
     * Set by the filter dialog. "price" sorts rows ascending by price, "rate" sorts by rate and
     * then reverses so the highest rate is first, and any other value keeps the order the services
     * arrived in.
     */
    private var sortType = "default"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hairdresser_list)

        initIntentData()
        ViewGroupStyler.style(this)

        serviceAdapter = HairDressersListAdapter(R.layout.item_activity_main_hairdresser, this)
        serviceAdapter.openLoadAnimation(SlideInLeftAnimation())
        serviceAdapter.bindToRecyclerView(findViewById(AppResourceIds.ViewIds.recyclerHairdresserList))
        serviceAdapter.onItemClickListener = ItemClickListener(serviceAdapter, this)

    }

    fun initIntentData(){

        arguments = intent.extras
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        // Only the presence of the "type" extra selects search mode; its value is not read. In
        // search mode the teacher name becomes courseID and the title becomes courseName.
        if (arguments.containsKey("type")) {
            courseID = arguments.getString("teacherName")
            courseName = arguments.getString("title")
            viewModel.loadHairdressersByTeacher(courseID)
            // The flag lives in the companion object, so it reflects whichever instance ran this
            // last.
            isTypeSearch = true
        }else{
            courseID = arguments.getString("courseID")
            courseName = arguments.getString("courseName")
            currentCity = KashihaDatabase.getSettingTable().currentCity
            // courseID must parse as an integer here, or toInt throws NumberFormatException.
            viewModel.loadHairdressersByService(courseID.toInt(),currentCity)
            isTypeSearch = false
        }
        findViewById<TextView>(AppResourceIds.ViewIds.hairdresser_list_toolbartxt).text = courseName
        findViewById<ImageButton>(AppResourceIds.ViewIds.hairdresser_list_backbutton).setOnClickListener { finish() }
        filterButton = findViewById(R.id.hairdresser_list_filterbutton)
        filterButton?.setOnClickListener {
            val dialog = FilterDialog()
            dialog.setOnFilterListener(object : FilterDialog.FilterListener {
                override fun onSortSelected(sort: String) {
                    sortType=sort
                    // Only the hairdresser list is reloaded here. Sorting happens later in the
                    // services observer, which reads sortType.
                    viewModel.loadHairdressersSorted(
                        courseID.toInt(),
                        currentCity,
                        sort
                    )
                }
            })
            dialog.show(fragmentManager, "Filter Dialog")
        }
        //disable filterButton if type is search!
        if(arguments.containsKey("type")){
            filterButton?.visibility = View.GONE
        }else{
            filterButton?.visibility = View.VISIBLE
        }
        // Observers are registered after the load calls; LiveData hands a newly active observer
        // its latest value, so a result already loaded still arrives.
        observeViewModel()
    }

    fun observeViewModel() {

        viewModel.hairdressers.observe(this, Observer { items ->
            items?.let {
                hairdressers = items
                // Each new hairdresser list requests service entries with courseID as the query,
                // so rows are built only after the second LiveData fires.
                applyFilter(courseID)

                Log.e("HairDresset List into: ", hairdressers.toString())
            }
        })

        viewModel.hairdresserServices.observe(this, Observer { items ->
            items?.let {
                serviceAdapter.data.clear()
                services = items
                if (arguments.containsKey("type")) {
                    // One hairdresser can match several services in search mode. Because
                    // processed.add returns false for a repeated hId, only the first entry per
                    // hairdresser is kept; for example, hIds a, a, b shrink to a, b.
                    val processed = HashSet<String>()
                    val onlyServices = ArrayList<HairdresserService>()
                    for (element in services) {
                        if (processed.add(element.hId)) {
                            onlyServices.add(element)
                        }
                    }
                    services = onlyServices
                }

                // Hairdressers and services are paired by position, so the i-th service is taken
                // as belonging to the i-th hairdresser. services must be at least as long as
                // hairdressers, or get throws IndexOutOfBoundsException.
                for (i in 0 until hairdressers.size) {

                    var hairdresserInfo =
                        HairdresserInfo().apply {
                            setHairdresserId(hairdressers.get(i).id)
                            setName(hairdressers.get(i).name)
                            setThumbnail(hairdressers.get(i).thumbnail)
                            setRate(hairdressers.get(i).rate)
                            setArea(hairdressers.get(i).area)
                            // The city name comes from the current setting, not from the
                            // hairdresser, so every row shows the same city; it is null when no
                            // city has that sid.
                            setCity(KashihaDatabase.getCityTable().getCityBySid(
                                KashihaDatabase.getSettingTable().currentCity
                            )?.name)
                            setHairdresserServiceId(services.get(i).sId.toString())
                            setPrice(services.get(i).price)
                            setPriceDiscount(services.get(i).priceDiscount)
                        }
                    infos.add(hairdresserInfo)
                }

                if(sortType.equals("price")){
                    infos.sortWith(PriceComparator())
                }else if(sortType.equals("rate")){
                    infos.sortWith(RateComparator())
                    infos.reverse()
                }

                serviceAdapter.setNewData(infos)
                Log.e("HairDresser service: ", hairdressers.toString())
            }
        })

    }

    private fun applyFilter(query: String) {
        if (arguments.containsKey("type")) {
            // The teacher query is wrapped in % on both sides, so the pattern can match inside a
            // longer value.
            viewModel.loadHairdresserServicesByTeacher("%" + query + "%")
        } else {
            if (currentCity == -1)
                viewModel.loadHairdresserServices(query)
            else
                viewModel.loadHairdresserServicesPaged(
                    query,
                    currentCity
                )
        }
    }

    private class ItemClickListener(
        private val adapter: HairDressersListAdapter,
        private val activity: HairdresserListActivity
    ) :
        BaseQuickAdapter.OnItemClickListener {
        override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {

            val intent = Intent(activity, HairdresserActivity::class.java)
            // The id is read from the adapter's row at the tapped position; !! throws
            // NullPointerException if getItem returns null.
            intent.putExtra("idKey", adapter.getItem(position)!!.getHairdresserId())
            activity.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private class PriceComparator : Comparator<HairdresserInfo> {

        override fun compare(o1: HairdresserInfo, o2: HairdresserInfo): Int {
            // compareValues orders null before any non-null value, so rows without a price come
            // first.
            return compareValues(o1.getPrice(), o2.getPrice())
        }
    }

    private class RateComparator : Comparator<HairdresserInfo> {

        override fun compare(o1: HairdresserInfo, o2: HairdresserInfo): Int {
            // Ascending here; the caller reverses the list afterwards to put the highest rate
            // first.
            return compareValues(o1.getRate(), o2.getRate())
        }
    }
    companion object{
        /**
         * Static, so the value is shared by all instances and outlives the activity; isTypeSearch
         * and shouldHidePrice both read it.
         */
        private var isTypeSearch : Boolean = false

        fun isTypeSearch() = isTypeSearch

        // a search lists each hairdresser with one of its services, so its price means nothing
        fun shouldHidePrice() = isTypeSearch
    }
}
