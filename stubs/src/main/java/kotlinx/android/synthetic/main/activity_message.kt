// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_message.
package kotlinx.android.synthetic.main.activity_message

import android.app.Activity
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalrirex.alireza.khatoon.R

/**
 * Each access looks the view up again, unlike the plugin, which caches views.
 */
val Activity.toolbarMessage: View get() = findViewById(R.id.toolbarMessage)
val Activity.swipeMessage: SwipeRefreshLayout get() = findViewById(R.id.swipeMessage)
val Activity.recyclerMessage: RecyclerView get() = findViewById(R.id.recyclerMessage)
