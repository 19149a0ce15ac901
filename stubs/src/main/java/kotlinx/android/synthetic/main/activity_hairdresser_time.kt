// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_hairdresser_time.
package kotlinx.android.synthetic.main.activity_hairdresser_time

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.zalrirex.alireza.khatoon.R
import ir.mirrajabi.persiancalendar.PersianCalendarView
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Each getter looks the view up again on every read, whereas Kotlin Android Extensions caches it
 * for each activity.
 */
val Activity.imageHairdresserTimePrev: ImageView get() = findViewById(R.id.imageHairdresserTimePrev)
val Activity.imageHairdresserTimeNext: ImageView get() = findViewById(R.id.imageHairdresserTimeNext)
val Activity.buttonHairdresserTimeSelectTime: FancyButton get() = findViewById(R.id.buttonHairdresserTimeSelectTime)
val Activity.buttonHairdresserTimeContinue: FancyButton get() = findViewById(R.id.buttonHairdresserTimeContinue)
val Activity.calendarHairdresserTime: PersianCalendarView get() = findViewById(R.id.calendarHairdresserTime)
val Activity.textHairdresserTimeMonth: TextView get() = findViewById(R.id.textHairdresserTimeMonth)
val Activity.textHairdresserTimeDateTime: TextView get() = findViewById(R.id.textHairdresserTimeDateTime)
