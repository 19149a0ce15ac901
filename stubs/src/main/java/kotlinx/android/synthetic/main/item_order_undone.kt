// Stand-in for the Kotlin Android Extensions synthetic properties of layout item_order_undone.
package kotlinx.android.synthetic.main.item_order_undone

import android.support.v4.app.Fragment
import com.zalrirex.alireza.khatoon.R
import mehdi.sakout.fancybuttons.FancyButton

val Fragment.buttonItemOrderUndoneCancel: FancyButton get() = view!!.findViewById(R.id.buttonItemOrderUndoneCancel)
val Fragment.buttonItemOrderUndoneChangeHour: FancyButton get() = view!!.findViewById(R.id.buttonItemOrderUndoneChangeHour)
