/*
 * Handles taps on top-level service items. When the tap changes the selection, it moves the
 * highlight kept in MainServiceAdapter's shared static position and clears the level-1 selection.
 * It then refills the level-1 list with children of the tapped service and hides the bottom
 * sub-service list until a level-1 item is picked.
 */
package com.zalrirex.alireza.khatoon.ui.activity.main

import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.R
import com.zalrirex.alireza.khatoon.adapter.MainServiceAdapter
import com.zalrirex.alireza.khatoon.adapter.MainSubServiceLev1Adapter

internal class MainServiceClickListener(

    private val mainServiceAdapter: MainServiceAdapter,
    private val activity: MainActivity
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {

        if(MainServiceAdapter.selectedPosition != position){
            // The old and new rows are both rebound so that only the new one shows as selected.
            adapter.notifyItemChanged(MainServiceAdapter.selectedPosition)
            MainServiceAdapter.selectedPosition = position
            adapter.notifyItemChanged(MainServiceAdapter.selectedPosition)
            // -1 matches no row, so no level-1 item stays highlighted and the next level-1 tap
            // always passes its change check.
            MainSubServiceLev1Adapter.selectedPosition = -1
            activity.subServiceLev1Adapter.setNewData(activity.subServices.filter { it.parent == mainServiceAdapter.getItem(position)?.id })
            activity.findViewById<RecyclerView>(R.id.recyclerMainSubService).visibility = View.INVISIBLE
        }
        // Runs on every tap, including a repeat of the current service.
        activity.findViewById<RecyclerView>(R.id.recyclerMainSubService).scrollToPosition(0)
    }
}
