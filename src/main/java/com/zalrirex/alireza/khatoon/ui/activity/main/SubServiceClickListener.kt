/*
 * Handles taps on bottom-level sub-service items. It moves the highlight stored in
 * MainSubServiceAdapter's static position and asks the activity to reload its sub-services. It
 * then opens HairdresserListActivity for the tapped item.
 */
package com.zalrirex.alireza.khatoon.ui.activity.main

import android.content.Intent
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.adapter.MainSubServiceAdapter
import com.zalrirex.alireza.khatoon.ui.activity.HairdressersList.HairdresserListActivity

internal class SubServiceClickListener(
    private val subServiceAdapter: MainSubServiceAdapter,
    private val activity: MainActivity
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // There is no same-position check, so tapping the selected item again still rebinds it,
        // reloads and opens the list.
        adapter.notifyItemChanged(MainSubServiceAdapter.selectedPosition)
        MainSubServiceAdapter.selectedPosition = position
        adapter.notifyItemChanged(MainSubServiceAdapter.selectedPosition)
        Log.e("Item Clicked : ", position.toString())
        activity.loadSubServices(activity.subServiceAdapter)
        val intent = Intent(activity, HairdresserListActivity::class.java)
        // The extras come from subServiceAdapter, the constructor argument, not from
        // activity.subServiceAdapter used in the reload above.
        intent.putExtra("courseID", subServiceAdapter.getItem(position).id)
        intent.putExtra("courseName", subServiceAdapter.getItem(position).name)
        activity.startActivity(intent)
    }
}
