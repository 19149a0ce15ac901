// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_bookmark.
package kotlinx.android.synthetic.main.activity_bookmark

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.zalrirex.alireza.khatoon.R

/**
 * Each access looks the view up again, unlike the plugin, which caches views.
 */
val Activity.recyclerBookmark: RecyclerView get() = findViewById(R.id.recyclerBookmark)
