// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_hairdresser_service.
package kotlinx.android.synthetic.main.activity_hairdresser_service

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.zalrirex.alireza.khatoon.R
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Each read runs findViewById anew, unlike the plugin, which caches found views per activity.
 */
val Activity.buttonHairdresserServiceSelectTime: FancyButton get() = findViewById(R.id.buttonHairdresserServiceSelectTime)
val Activity.recyclerHairdresserService: RecyclerView get() = findViewById(R.id.recyclerHairdresserService)
val Activity.textHairdresserServiceName: TextView get() = findViewById(R.id.textHairdresserServiceName)
