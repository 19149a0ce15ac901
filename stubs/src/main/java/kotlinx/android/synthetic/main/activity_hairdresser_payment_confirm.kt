// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_hairdresser_payment_confirm.
package kotlinx.android.synthetic.main.activity_hairdresser_payment_confirm

import android.app.Activity
import com.zalrirex.alireza.khatoon.R
import mehdi.sakout.fancybuttons.FancyButton

/**
 * Each access looks the view up again, unlike the plugin, which caches views.
 */
val Activity.buttonHairdresserPaymentConfirmReturnToMain: FancyButton get() = findViewById(R.id.buttonHairdresserPaymentConfirmReturnToMain)
