// Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_order_undone_list.
package kotlinx.android.synthetic.main.fragment_order_undone_list

import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalrirex.alireza.khatoon.R

/**
 * Each access looks the view up again, unlike the plugin, which caches views.
 */
val Fragment.swipeOrderUndoneList: SwipeRefreshLayout get() = find(R.id.swipeOrderUndoneList)
val Fragment.recyclerOrderUndoneList: RecyclerView get() = find(R.id.recyclerOrderUndoneList)

// Like the plugin's lookup: null while the fragment has no view yet (in onCreateView)
@Suppress("UNCHECKED_CAST")
private fun <T : View?> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T
