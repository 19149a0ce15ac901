/*
 * The activity wires three RecyclerViews to adapters, then observes MainViewModel's LiveData: main
 * services fill the first list, sub services are kept in subServices, and sliders feed the banner.
 * The sub-service list is filled only on request through loadSubServices, which filters
 * subServices by the index that setSelectedIndex stored. A data-binding callback on
 * viewModel.loading shows or hides one SyncDialog. onDestroy removes that callback.
 */
package com.zalrirex.alireza.khatoon.ui.activity.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.widget.PopupMenu
import com.zalrirex.alireza.khatoon.adapter.MainServiceAdapter
import com.zalrirex.alireza.khatoon.adapter.MainSubServiceAdapter
import com.zalrirex.alireza.khatoon.adapter.MainSubServiceLev1Adapter
import com.zalrirex.alireza.khatoon.database.KashihaDatabase
import com.zalrirex.alireza.khatoon.databinding.MainBinding
import com.zalrirex.alireza.khatoon.model.db.Service
import com.zalrirex.alireza.khatoon.slider.BannerImageLoader
import com.zalrirex.alireza.khatoon.slider.SliderAdapter
import com.zalrirex.alireza.khatoon.ui.activity.HairdressersList.HairdresserListActivity
import com.zalrirex.alireza.khatoon.ui.activity.WebViewActivity
import com.zalrirex.alireza.khatoon.ui.activity.bookmark.BookmarkActivity
import com.zalrirex.alireza.khatoon.ui.activity.contact.ContactActivity
import com.zalrirex.alireza.khatoon.ui.activity.credit.CreditActivity
import com.zalrirex.alireza.khatoon.ui.activity.message.MessageActivity
import com.zalrirex.alireza.khatoon.ui.activity.orderList.OrderListActivity
import com.zalrirex.alireza.khatoon.ui.dialog.CityChooserDialog
import com.zalrirex.alireza.khatoon.ui.dialog.InputDialog
import com.zalrirex.alireza.khatoon.ui.dialog.SyncDialog
import ir.rasef.appteach.R
import ss.com.bannerslider.Slider

/**
 * The main screen: the services in three levels from the database (main, level 1, sub), the slider,
 * the city chooser, the search by name and the menu to the other screens.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: MainBinding
    private lateinit var viewModel: MainViewModel
    private lateinit var mainServiceAdapter: MainServiceAdapter
    /**
     * Public so the level-1 click listener built with this activity can reach it.
     */
    lateinit var subServiceLev1Adapter: MainSubServiceLev1Adapter
    lateinit var subServiceAdapter: MainSubServiceAdapter
    /**
     * Holds every sub service from the view model; loadSubServices picks from it.
     */
    var subServices: List<Service> = ArrayList()
    /**
     * Compared as text with each Service's parent, so it must hold the chosen level-1 service's
     * id.
     */
    private var selectedIndex = 0
    private var syncDialog: SyncDialog? = null
    /**
     * Kept in a field so onDestroy can remove the same callback object it added.
     */
    private lateinit var loadingCallback: Observable.OnPropertyChangedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        // The layout reads from the view model, so it is set right after the binding is made.
        binding.setViewModel(viewModel)
        // a new Main starts with no main service picked, so the first one is picked for the user
        MainServiceAdapter.selectedPosition = -1

        // The adapters must exist before observeViewModel, because its observers write into
        // mainServiceAdapter.
        setupServiceLists()
        setupToolbar()
        observeViewModel()

        // The image loader is set before loadSliders, whose result is shown through the slider.
        Slider.init(BannerImageLoader(this))
        // Both loads report back through the LiveData observed above.
        viewModel.loadServices()
        viewModel.loadSliders()
    }

    private fun setupServiceLists() {
        mainServiceAdapter = MainServiceAdapter(R.layout.item_activity_main_service)
        binding.recyclerService.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mainServiceAdapter.bindToRecyclerView(binding.recyclerService)
        // The listener gets both the adapter and this activity, so a click can reach the
        // activity's public methods.
        mainServiceAdapter.onItemClickListener = MainServiceClickListener(mainServiceAdapter, this)

        subServiceLev1Adapter = MainSubServiceLev1Adapter(R.layout.item_activity_main_sub_service_lev1)
        binding.recyclerSubServiceLevel1.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        subServiceLev1Adapter.bindToRecyclerView(binding.recyclerSubServiceLevel1)
        subServiceLev1Adapter.onItemClickListener = SubServiceLev1ClickListener(subServiceLev1Adapter, this)

        // Unlike the other two, this adapter also receives the activity.
        subServiceAdapter = MainSubServiceAdapter(R.layout.item_activity_main_sub_service, this)
        binding.recyclerSubService.layoutManager = LinearLayoutManager(this)
        subServiceAdapter.bindToRecyclerView(binding.recyclerSubService)
        subServiceAdapter.onItemClickListener = SubServiceClickListener(subServiceAdapter, this)
    }

    private fun setupToolbar() {
        val settings = KashihaDatabase.getSettingTable()
        // The title shows a city name only if a current city is stored and the city table has that
        // sid; otherwise the layout's text stays.
        if (settings.isCurrentCitySet) {
            KashihaDatabase.getCityTable().getCityBySid(settings.currentCity)?.let { setCityName(it.name) }
        }
        binding.textTitle.setOnClickListener {
            CityChooserDialog().show(supportFragmentManager, "CityChooser")
        }
        binding.btnSearch.setOnClickListener { showSearchDialog() }
        binding.btnMenu.setOnClickListener { showMenu() }
    }

    private fun observeViewModel() {
        viewModel.mainServices.observe(this, Observer { mainServiceAdapter.setNewData(it) })
        // A null list becomes empty, so a later filter in loadSubServices has something to run on.
        viewModel.subServices.observe(this, Observer { subServices = it ?: ArrayList() })
        viewModel.sliders.observe(this, Observer { slides ->
            binding.homeSlider.setAdapter(SliderAdapter(slides))
            // The click position indexes the slides list from the same emission that built this
            // adapter.
            binding.homeSlider.setOnSlideClickListener { position ->
                startActivity(Intent(this, WebViewActivity::class.java)
                    .putExtra("title", getString(R.string.app_name))
                    .putExtra("url", slides!![position].url))
            }
        })
        loadingCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // The callback may fire on whatever thread changed loading, so the dialog is
                // touched only on the UI thread; comparing with true treats a null value as not
                // loading.
                runOnUiThread { showSyncDialog(viewModel.loading.get() == true) }
            }
        }
        viewModel.loading.addOnPropertyChangedCallback(loadingCallback)
    }

    // SyncDialog stays while the update from the server runs
    private fun showSyncDialog(show: Boolean) {
        // A second true while a dialog is up does nothing, so dialogs never stack.
        if (show && syncDialog == null) {
            syncDialog = SyncDialog(this).apply { show() }
        } else if (!show) {
            // Clearing the field lets the next true open a fresh dialog.
            syncDialog?.dismiss()
            syncDialog = null
        }
    }

    private fun showSearchDialog() {
        val dialog = InputDialog(this, getString(R.string.main_search_title), getString(R.string.main_search_hint))
        dialog.setListener(object : InputDialog.InputListener {
            override fun onConfirm(input: String) {
                val intent = Intent(this@MainActivity, HairdresserListActivity::class.java)
                // HairdresserListActivity receives the typed text both as teacherName and as its
                // title.
                intent.putExtra("type", "search")
                intent.putExtra("teacherName", input)
                intent.putExtra("title", input)
                startActivity(intent)
            }

            // Cancel leaves the screen as it is.
            override fun onCancel() {}
        })
        dialog.show()
    }

    private fun showMenu() {
        // A linked map keeps insertion order, so the menu lists the screens in this order.
        val screens = linkedMapOf(
            R.string.menu_orders to OrderListActivity::class.java,
            R.string.menu_messages to MessageActivity::class.java,
            R.string.menu_credit to CreditActivity::class.java,
            R.string.menu_bookmarks to BookmarkActivity::class.java,
            R.string.menu_contact to ContactActivity::class.java
        )
        val menu = PopupMenu(this, binding.btnMenu)
        // Each string resource id serves as both the item id and its title.
        screens.keys.forEach { menu.menu.add(0, it, 0, it) }
        menu.setOnMenuItemClickListener { item ->
            startActivity(Intent(this, screens.getValue(item.itemId)))
            true
        }
        menu.show()
    }

    fun setSelectedIndex(id: Int) {
        selectedIndex = id
    }

    // Fills the adapter with the sub services of the chosen level-1 service
    fun loadSubServices(adapter: MainSubServiceAdapter) {
        // For example, with selectedIndex 7 only services whose parent is "7" are kept, and an
        // empty result clears the list.
        adapter.setNewData(subServices.filter { it.parent == selectedIndex.toString() })
    }

    fun setCityName(name: String) {
        binding.textTitle.text = name
    }

    override fun onDestroy() {
        // The ViewModel can outlive this activity, so the callback is removed to stop it reaching
        // a destroyed screen.
        viewModel.loading.removeOnPropertyChangedCallback(loadingCallback)
        // Dismissing here keeps a showing dialog from staying attached to the finished window.
        syncDialog?.dismiss()
        super.onDestroy()
    }
}
