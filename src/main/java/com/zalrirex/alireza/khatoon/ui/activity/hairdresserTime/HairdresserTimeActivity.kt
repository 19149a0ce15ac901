package com.zalrirex.alireza.khatoon.ui.activity.hairdresserTime

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.zalrirex.alireza.khatoon.adapter.SelectTimeAdapter
import com.zalrirex.alireza.khatoon.databinding.HairdresserTimeBinding
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserPayment.HairdresserPaymentActivity
import com.zalrirex.alireza.khatoon.util.ToastUtils
import ir.mirrajabi.persiancalendar.a.d.d_2
import ir.mirrajabi.persiancalendar.a.e.f_2
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.activity_hairdresser_time.*

class HairdresserTimeActivity : AppCompatActivity() , View.OnClickListener {

    private lateinit var binding: HairdresserTimeBinding
    private lateinit var viewModel: HairdresserTimeViewModel

    private lateinit var timeAdapter: SelectTimeAdapter
    private lateinit var calendar: ir.mirrajabi.persiancalendar.a.b_2

    private lateinit var selectedDate: f_2
    private lateinit var dayScheduleDialog: MaterialDialog

    private var selectedTime: String = "0"
    private lateinit var id: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()

        findViewById<ImageView>(R.id.acHairdresserTime_ivBtnBack).setOnClickListener { finish() }
    }

    private fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hairdresser_time)
        viewModel = ViewModelProviders.of(this).get(HairdresserTimeViewModel::class.java)

        binding.viewModel = viewModel
        binding.executePendingBindings()

        imageHairdresserTimePrev.setOnClickListener(this)
        imageHairdresserTimeNext.setOnClickListener(this)

        buttonHairdresserTimeSelectTime.setOnClickListener(this)
        buttonHairdresserTimeContinue.setOnClickListener(this)

        id = intent.getBundleExtra(javaClass.simpleName).getString(ID_KEY)

        calendarHairdresserTime.calendar.let { persianCalendar ->
            persianCalendar.b(false)
            persianCalendar.a(true)
            persianCalendar.a(d_2 { day -> updateMonthTitle(calendar, day) })
            persianCalendar.a(ir.mirrajabi.persiancalendar.a.d.a_2 { day ->
                selectedDate = day
                viewModel.loadDaySchedule(id, day)
            })
            calendar = persianCalendar
            selectedDate = persianCalendar.a()
            updateMonthTitle(persianCalendar, selectedDate)

            viewModel.loadHolidays(persianCalendar.a().a())
            viewModel.loadDaySchedule(id, selectedDate)

            setupTimeAdapter()
            observeViewModel()
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            imageHairdresserTimePrev.id -> calendarHairdresserTime.b()
            imageHairdresserTimeNext.id -> calendarHairdresserTime.a()
            buttonHairdresserTimeSelectTime.id -> showDayScheduleDialog()
            buttonHairdresserTimeContinue.id -> {
                val todayDate = e.a.a.a_2().let { date ->
                    date.a(calendar.a().a())
                    date.b(calendar.a().b())
                    date.c(calendar.a().c())
                    date
                }
                val selectDate = e.a.a.a_2().let { date ->
                    date.a(selectedDate.a())
                    date.b(selectedDate.b())
                    date.c(selectedDate.c())
                    date.g(selectedTime.toInt())
                    date
                }

                if(selectedTime == "0")
                    ToastUtils.showToast(this, "ساعت خود را انتخاب نمایید")
                else if(todayDate.b(selectDate))
                    ToastUtils.showToast(this, "روزهای مربوط به تاریخ‌های گذشته را نمی‌توانید انتخاب کنید")
                else {
                    viewModel.saveAppointment(
                        selectedDate.a(),
                        selectedDate.b(),
                        selectedDate.c(),
                        calendar.a(selectedDate),
                        selectedTime
                    )

                    Bundle().apply {
                        putString(ID_KEY, id)
                    }.also {
                        Intent(this, HairdresserPaymentActivity::class.java).apply {
                            putExtra(HairdresserPaymentActivity::class.java.simpleName, it)
                        }.also { activity -> startActivity(activity) }
                    }
                }
            }
        }
    }

    private fun updateMonthTitle(calendar: ir.mirrajabi.persiancalendar.a.b_2, persianDate: f_2) {
        textHairdresserTimeMonth.text =
                String.format("%s ماه %d", calendar.c(persianDate), persianDate.a())
    }

    private fun setupTimeAdapter() {
        timeAdapter = SelectTimeAdapter(R.layout.item_activity_hairdresser_time).apply {
            setOnItemClickListener{ _, _, position ->
                (getItem(position) as Pair<*, *>).also { pair ->
                    val hour = pair.first
                    val status = pair.second

                    when(status) {
                        0 -> ToastUtils.showToast(this@HairdresserTimeActivity, "ساعت‌های رزرو شده را نمی‌توانید انتخاب نمایید")
                        -1 -> ToastUtils.showToast(this@HairdresserTimeActivity, "روزهای تعطیل را نمی‌توانید انتخاب نمایید")
                        else -> {
                            selectedTime = (hour as Int).toString()
                            String.format("%s - ساعت %d:00", calendar.a(selectedDate), hour).also {
                                textHairdresserTimeDateTime.text = it
                            }
                            String.format("%d:00", hour).also {
                                buttonHairdresserTimeSelectTime.setText(it)
                            }
                            dayScheduleDialog.dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.events.observe(this, Observer<List<ir.mirrajabi.persiancalendar.a.e.b_2>> { events ->
            events?.forEach { calendar.a(it) }
        })

        viewModel.daySlots.observe(this, Observer<List<Pair<Int, Int>>> { daySlots ->
            daySlots?.also { timeAdapter.setNewData(it) }
        })
    }

    private fun showDayScheduleDialog() {
        dayScheduleDialog = MaterialDialog.Builder(this)
            .title("انتخاب ساعت نوبت")
            .titleGravity(GravityEnum.CENTER)
            .adapter(timeAdapter, null)
            .show()
    }

    companion object {
        const val ID_KEY = "idKey"
    }
}
