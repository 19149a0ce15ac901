/*
 * This payment screen binds HairdresserPaymentViewModel to its layout and reads an id handed in
 * through the intent. When the user confirms, it asks the view model to create an order paid
 * either online or from credit. onCreate registers the LiveData observers and only then starts the
 * four load calls. When orderResult reports success, the switch decides what follows: the bank
 * page opens with the returned URL, or the confirmation screen opens.
 */
package com.zalrirex.alireza.khatoon.ui.activity.hairdresserPayment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.zalrirex.alireza.khatoon.databinding.HairdresserPaymentBinding
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserPaymentConfirm.HairdresserPaymentConfirmActivity
import com.zalrirex.alireza.khatoon.ui.activity.pay.ActivityPayment
import ir.rasef.appteach.R

class HairdresserPaymentActivity : AppCompatActivity() {

    private lateinit var binding: HairdresserPaymentBinding
    private lateinit var viewModel: HairdresserPaymentViewModel
    private lateinit var id: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_hairdresser_payment)
        viewModel = ViewModelProviders.of(this).get(HairdresserPaymentViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        // The extras Bundle is stored under this class's simple name and must hold ID_KEY; if that
        // Bundle is missing, getString is called on null and throws.
        id = intent.getBundleExtra(javaClass.simpleName).getString(ID_KEY)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnConfirmOrder.setOnClickListener {
            // the switch on pays the whole order at the bank, off pays it from the credit
            if (binding.switchPayment.isChecked)
                // orderIds must already hold a value or the !! throws; only the credit branch
                // passes usingCredit as "1".
                viewModel.createOrder(id, viewModel.orderIds.get()!!, PAY_ONLINE)
            else
                viewModel.createOrder(id, viewModel.orderIds.get()!!, PAY_CREDIT, usingCredit = "1")
        }

        observeViewModel()

        viewModel.loadFullName()
        viewModel.loadServices()
        viewModel.loadDateTime()
        viewModel.loadCredit()
    }

    private fun observeViewModel() {
        // The progress indicator is hidden on any credit result, whatever it contains.
        viewModel.creditResult.observe(this, Observer {
            binding.progressPayment.visibility = View.GONE
        })

        viewModel.orderResult.observe(this, Observer { result ->
            if (result?.first == true) {
                if (binding.switchPayment.isChecked)
                    Intent(this, ActivityPayment::class.java).apply {
                        putExtra(ActivityPayment.INTENT_PAY_URL, result.second)
                    }.also { startActivity(it) }
                else
                    startActivity(Intent(this, HairdresserPaymentConfirmActivity::class.java))
            }
        })
    }

    companion object {
        const val ID_KEY = "idKey"
        const val PAY_CREDIT = "credit"
        const val PAY_ONLINE = "online"
    }
}
