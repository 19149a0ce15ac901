// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_order_list.
package kotlinx.android.synthetic.main.activity_order_list

import android.app.Activity
import android.support.v4.view.ViewPager
import android.view.View
import com.zalrirex.alireza.khatoon.R

/**
 * Each access looks the view up again, unlike the plugin, which caches views.
 */
val Activity.toolbarOrderList: View get() = findViewById(R.id.toolbarOrderList)
val Activity.tabOrderList: View get() = findViewById(R.id.tabOrderList)
val Activity.pagerOrderList: ViewPager get() = findViewById(R.id.pagerOrderList)
