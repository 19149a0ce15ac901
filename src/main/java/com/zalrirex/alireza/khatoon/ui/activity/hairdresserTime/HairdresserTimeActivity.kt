/*
 * Lets the user pick a day on a Persian calendar and an hour from that day's slots for the id
 * passed in the launching intent, then saves the appointment and opens the payment screen. Setup
 * wires the calendar and buttons, asks the view model for this year's holidays and today's slots,
 * and observes both results. Holidays become highlighted local events, and slots feed the adapter
 * shown in the hour dialog. Tapping a day reloads its slots and clears the chosen hour, tapping a
 * free slot stores the hour, and Continue checks both before saving.
 */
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
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler
import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener
import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener
import ir.mirrajabi.persiancalendar.core.models.CalendarEvent
import ir.mirrajabi.persiancalendar.core.models.PersianDate
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.activity_hairdresser_time.*

class HairdresserTimeActivity : AppCompatActivity() , View.OnClickListener {

    private lateinit var binding: HairdresserTimeBinding
    private lateinit var viewModel: HairdresserTimeViewModel

    private lateinit var timeAdapter: SelectTimeAdapter
    private lateinit var calendar: PersianCalendarHandler

    // Set to today in setupViews, so Continue can be pressed before any day is tapped.
    private lateinit var selectedDate: PersianDate
    private lateinit var dayScheduleDialog: MaterialDialog

    // The chosen hour as text; "0" means no hour is picked, which is what Continue checks for.
    private var selectedTime: String = "0"
    // Read from the launching intent and passed to every slot load and to the payment screen.
    private lateinit var id: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()

        // The back image simply closes this screen.
        findViewById<ImageView>(R.id.acHairdresserTime_ivBtnBack).setOnClickListener { finish() }
    }

    private fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hairdresser_time)
        viewModel = ViewModelProviders.of(this).get(HairdresserTimeViewModel::class.java)

        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        imageHairdresserTimePrev.setOnClickListener(this)
        imageHairdresserTimeNext.setOnClickListener(this)

        buttonHairdresserTimeSelectTime.setOnClickListener(this)
        buttonHairdresserTimeContinue.setOnClickListener(this)

        // The caller must put a Bundle under this class's simple name that holds ID_KEY. The same
        // convention is used below when starting the payment screen.
        id = intent.getBundleExtra(javaClass.simpleName).getString(ID_KEY)

        calendarHairdresserTime.calendar.let { persianCalendar ->
            persianCalendar.setHighlightOfficialEvents(false)
            persianCalendar.setHighlightLocalEvents(true)
            // This listener reads the calendar field, which is assigned a few lines below.
            persianCalendar.setOnMonthChangedListener(OnMonthChangedListener { day -> updateMonthTitle(calendar, day) })
            persianCalendar.setOnDayClickedListener(OnDayClickedListener { day ->
                selectedDate = day
                // an hour picked on another day is picked again on this one
                selectedTime = "0"
                // Clears the shown day and hour so text from the previous day does not remain.
                textHairdresserTimeDateTime.text = ""
                viewModel.loadDaySchedule(id, day)
            })
            calendar = persianCalendar
            selectedDate = persianCalendar.today
            updateMonthTitle(persianCalendar, selectedDate)

            // Only the current year's holidays are requested; they arrive through
            // viewModel.events.
            viewModel.loadHolidays(persianCalendar.today.year)
            viewModel.loadDaySchedule(id, selectedDate)

            // The adapter must exist before observing, because the daySlots observer writes into
            // it.
            setupTimeAdapter()
            observeViewModel()
        }
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            imageHairdresserTimePrev.id -> calendarHairdresserTime.goToPreviousMonth()
            imageHairdresserTimeNext.id -> calendarHairdresserTime.goToNextMonth()
            buttonHairdresserTimeSelectTime.id -> showDayScheduleDialog()
            buttonHairdresserTimeContinue.id -> {
                // Both dates are rebuilt in the saman PersianDate type so they can be compared
                // with after(). Only the selected date gets an hour, parsed from selectedTime.
                val todayDate = saman.zamani.persiandate.PersianDate().let { date ->
                    date.setShYear(calendar.today.year)
                    date.setShMonth(calendar.today.month)
                    date.setShDay(calendar.today.dayOfMonth)
                    date
                }
                val selectDate = saman.zamani.persiandate.PersianDate().let { date ->
                    date.setShYear(selectedDate.year)
                    date.setShMonth(selectedDate.month)
                    date.setShDay(selectedDate.dayOfMonth)
                    date.setHour(selectedTime.toInt())
                    date
                }

                // The hour is checked first, so a past day is rejected only once an hour is
                // chosen. For example, picking the day before today at hour 10 makes
                // todayDate.after(selectDate) true and shows the second toast.
                if(selectedTime == "0")
                    ToastUtils.showToast(this, "ساعت خود را انتخاب نمایید")
                else if(todayDate.after(selectDate))
                    ToastUtils.showToast(this, "روزهای مربوط به تاریخ‌های گذشته را نمی‌توانید انتخاب کنید")
                else {
                    // Saves first, then opens payment with the id in a Bundle keyed by the payment
                    // activity's simple name.
                    viewModel.saveAppointment(
                        selectedDate.year,
                        selectedDate.month,
                        selectedDate.dayOfMonth,
                        calendar.dayTitleSummary(selectedDate),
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

    private fun updateMonthTitle(calendar: PersianCalendarHandler, persianDate: PersianDate) {
        // Shows the month name followed by the year of the given date.
        textHairdresserTimeMonth.text =
                String.format("%s ماه %d", calendar.getMonthName(persianDate), persianDate.year)
    }

    private fun setupTimeAdapter() {
        timeAdapter = SelectTimeAdapter(R.layout.item_activity_hairdresser_time).apply {
            // Each item is a Pair of hour and status. Status 0 is reserved, -1 is a holiday, and
            // any other value lets the hour be chosen.
            setOnItemClickListener{ _, _, position ->
                (getItem(position) as Pair<*, *>).also { pair ->
                    val hour = pair.first
                    val status = pair.second

                    when(status) {
                        0 -> ToastUtils.showToast(this@HairdresserTimeActivity, "ساعت‌های رزرو شده را نمی‌توانید انتخاب نمایید")
                        -1 -> ToastUtils.showToast(this@HairdresserTimeActivity, "روزهای تعطیل را نمی‌توانید انتخاب نمایید")
                        else -> {
                            // Stores the hour and shows the day title with it. It then labels the
                            // button as hour:00, so 9 becomes 9:00, and closes the dialog. Items
                            // are only clickable inside that dialog, so dayScheduleDialog is
                            // already set.
                            selectedTime = (hour as Int).toString()
                            String.format("%s - ساعت %d:00", calendar.dayTitleSummary(selectedDate), hour).also {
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
        viewModel.events.observe(this, Observer<List<CalendarEvent>> { events ->
            events?.forEach { calendar.addLocalEvent(it) }
        })

        viewModel.daySlots.observe(this, Observer<List<Pair<Int, Int>>> { daySlots ->
            daySlots?.also { timeAdapter.setNewData(it) }
        })
    }

    private fun showDayScheduleDialog() {
        // Builds a new dialog around the same adapter on each tap and keeps it so the item
        // listener can dismiss it.
        dayScheduleDialog = MaterialDialog.Builder(this)
            .title("انتخاب ساعت نوبت")
            .titleGravity(GravityEnum.CENTER)
            .adapter(timeAdapter, null)
            .show()
    }

    companion object {
        /**
         * Key of the id inside the Bundle extra, used both when reading it here and when passing
         * it on.
         */
        const val ID_KEY = "idKey"
    }
}
