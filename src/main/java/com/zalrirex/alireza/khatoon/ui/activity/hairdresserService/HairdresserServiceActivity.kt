/*
 * Lets the user pick one or more services from a hairdresser's list before moving on to time
 * selection. onCreate sets up data binding and the view model, reads the hairdresser id and an
 * optional preselected service key from the intent, starts loading, then wires the list and the
 * observers. Taps on list items toggle entries in selectedServices and the view model's
 * selectedCount. The select-time button saves that list through the view model and opens
 * HairdresserTimeActivity with the same id.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresserService

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.zalrirex.alireza.khatoon.adapter.HairdresserServiceAdapter
import com.zalrirex.alireza.khatoon.databinding.HairdresserServiceBinding
import com.zalrirex.alireza.khatoon.model.ServiceOrder
import com.zalrirex.alireza.khatoon.model.db.HairdresserService
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime.HairdresserTimeActivity
import com.zalrirex.alireza.khatoon.util.showToast
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.activity_hairdresser_service.*

class HairdresserServiceActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: HairdresserServiceBinding
    private lateinit var viewModel: HairdresserServiceViewModel
    private lateinit var adapter: HairdresserServiceAdapter
    private lateinit var id: String
    // Non-null when the caller preselected a service; it is compared with each service's sId as a
    // string.
    private var serviceKey: String? = null

    // Services the user has chosen, kept here so onClick can save them; the list changes only on
    // item clicks and through the preselection in the services observer.
    private val selectedServices = ArrayList<ServiceOrder>()
    private var services: List<HairdresserService> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBindingAndViewModel()

        // Shown on every creation, including after a rotation; DismissListener just closes it.
        MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .content("در صورتیکه داوطلب آموزش حضوری هستید، خدمت “هزینه مراجعه حضوری” را نیز انتخاب نمایید")
                .positiveText("فهمیدم")
                .onPositive(DismissListener)
                .show()

        findViewById<ImageView>(R.id.acHairdresserService_ivBtnBack).setOnClickListener {
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            buttonHairdresserServiceSelectTime.id -> {
                // An empty selection blocks navigation and only shows a toast.
                if (selectedServices.isNotEmpty()) {
                    viewModel.saveSelectedServices(selectedServices)

                    // The extras go in a bundle stored under the target class's simple name, the
                    // same convention this activity uses to read its own extras.
                    Bundle().also { extra ->
                        extra.putString("idKey", id)
                        Intent(this, HairdresserTimeActivity::class.java).also {
                            it.putExtra(HairdresserTimeActivity::class.java.simpleName, extra)
                            startActivity(it)
                        }
                    }
                } else
                    showToast(this, "ابتدا سرویس خود را انتخاب نمایید")
            }
        }
    }

    private fun initBindingAndViewModel() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_hairdresser_service)
        viewModel = ViewModelProviders.of(this).get(HairdresserServiceViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        buttonHairdresserServiceSelectTime.setOnClickListener(this)
        // The intent must carry a bundle under this class's simple name with idKey set; without
        // that bundle the getString call fails.
        id = intent.getBundleExtra(this.javaClass.simpleName).getString("idKey")
        serviceKey = intent.getBundleExtra(this.javaClass.simpleName).getString("serviceKey")

        viewModel.loadHairdresser(id)
        viewModel.loadServices(id)
        // The adapter has to exist before observeViewModel runs, because the services observer
        // calls setNewData on it as soon as LiveData delivers a list.
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        adapter = HairdresserServiceAdapter(R.layout.item_activity_hairdresser_service, serviceKey)
        adapter.openLoadAnimation(SlideInBottomAnimation())
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (view?.tag as Boolean) {
                viewModel.selectedCount.set(viewModel.selectedCount.get()?.minus(1))
                view.isSelected = false
                view.tag = false

                val service: HairdresserService = adapter.getItem(position) as HairdresserService
                service.isSelected = false

                // Matching builds a new ServiceOrder from sId, name and price, so this removal and
                // the duplicate check in the else branch work only if ServiceOrder compares by
                // those fields.
                if (selectedServices.contains(ServiceOrder(id = service.sId, name = service.name, price = service.price)))
                    selectedServices.remove(ServiceOrder(id = service.sId, name = service.name, price = service.price))

            } else {

                viewModel.selectedCount.set(viewModel.selectedCount.get()?.plus(1))
                view.isSelected = true
                view.tag = true

                val service: HairdresserService = adapter.getItem(position) as HairdresserService
                service.isSelected = true

                if (selectedServices.contains(ServiceOrder(id = service.sId, name = service.name, price = service.price)).not())
                    selectedServices.add(ServiceOrder(id = service.sId, name = service.name, price = service.price))
            }
        }
        recyclerHairdresserService.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.hairdresser.observe(this, Observer { // Update the hairdresser data
            it?.let { hairdresser ->
                textHairdresserServiceName.text = hairdresser.name
            }
        })
        viewModel.services.observe(this, Observer { // Update the service list
            it?.let { serviceList ->
                services = serviceList
                adapter.setNewData(serviceList)
                if (serviceKey != null) {
                    // first throws NoSuchElementException if no service's sId matches serviceKey.
                    val service = serviceList.first { ser -> ser.sId.toString() == serviceKey }
                    selectedServices.add(ServiceOrder(id = service.sId, name = service.name, price = service.price))
                }
            }
        })
    }
}
