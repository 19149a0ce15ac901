/*
 * Handles taps on level-1 sub-service items. When the tap changes the selection, it updates the
 * shared static highlight, resets the bottom list's selection to position 0 and reports the item
 * id to the activity. It then fills the bottom list with that item's children and makes the list
 * visible.
 */
package com.zalrirex.alireza.khatoon.ui.activity.main

import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.R
import com.zalrirex.alireza.khatoon.adapter.MainSubServiceAdapter
import com.zalrirex.alireza.khatoon.adapter.MainSubServiceLev1Adapter

internal class SubServiceLev1ClickListener(
    private val lev1Adapter: MainSubServiceLev1Adapter,
    private val activity: MainActivity
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        if (MainSubServiceLev1Adapter.selectedPosition != position) {
            adapter.notifyItemChanged(MainSubServiceLev1Adapter.selectedPosition)
            MainSubServiceLev1Adapter.selectedPosition = position
            adapter.notifyItemChanged(MainSubServiceLev1Adapter.selectedPosition)
            // Each newly filled bottom list starts with its selection back at position 0 instead
            // of keeping an index from the previous children.
            MainSubServiceAdapter.selectedPosition = 0
            activity.setSelectedIndex(lev1Adapter.getItem(position).id.toInt())
            activity.subServiceAdapter.setNewData(activity.subServices.filter { it.parent == lev1Adapter.getItem(position)?.id })
            // This reverses the INVISIBLE set by MainServiceClickListener, so the bottom list
            // shows only after a level-1 choice.
            activity.findViewById<RecyclerView>(R.id.recyclerMainSubService).visibility = View.VISIBLE
        }
        // Runs on every tap, including a repeat of the current selection, so the bottom list
        // always returns to its first row.
        activity.findViewById<RecyclerView>(R.id.recyclerMainSubService).scrollToPosition(0)
    }
}
