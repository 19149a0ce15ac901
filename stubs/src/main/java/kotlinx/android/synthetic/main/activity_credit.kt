// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_credit.
package kotlinx.android.synthetic.main.activity_credit

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.ImageButton
import com.zalrirex.alireza.khatoon.R

/**
 * Each access looks the view up again, unlike the plugin, which caches views.
 */
val Activity.fabCreditAdd: ImageButton get() = findViewById(R.id.fabCreditAdd)
val Activity.recyclerCredit: RecyclerView get() = findViewById(R.id.recyclerCredit)
