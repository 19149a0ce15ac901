/*
 * Binds each HairdresserService row through data binding and copies the item's isSelected flag
 * onto the row. getItemView inflates the layout with DataBindingUtil and stores the binding as a
 * tag on the root view. The ViewHolder's binding getter reads that tag back, so convert can push
 * the item into the binding.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.model.db.HairdresserService

import ir.rasef.appteach.R

class HairdresserServiceAdapter(layout: Int, private val selectedServiceId: String?) : BaseQuickAdapter<HairdresserService, HairdresserServiceAdapter.ViewHolder>(layout) {
    /**
     * Keeps no binding field; the getter reads the tag on each call, so it works only on views
     * built by the data-binding path of getItemView.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = this.itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

    override fun convert(holder: ViewHolder?, item: HairdresserService?) {
        val binding = holder?.binding
        binding?.setVariable(4, item)
        binding?.executePendingBindings()
        // Registers the row layout as a child click target, so taps on it reach the adapter's
        // child click listener.
        holder?.addOnClickListener(R.id.layoutItemHairdresserService)
        // Because of the !!, the item must be non-null. Both branches set the layout, the check
        // image and a Boolean tag, so a recycled row never keeps the previous item's selection.
        if (item?.isSelected!!) {
            holder?.getView<ConstraintLayout>(R.id.layoutItemHairdresserService)?.isSelected = true
            holder?.getView<ImageView>(R.id.imageItemHairdresserServiceServiceSelected)?.isSelected = true
            holder?.setTag(R.id.layoutItemHairdresserService, true)
        } else {
            holder?.setTag(R.id.layoutItemHairdresserService, false)
            holder?.getView<ConstraintLayout>(R.id.layoutItemHairdresserService)?.isSelected = false
            holder?.getView<ImageView>(R.id.imageItemHairdresserServiceServiceSelected)?.isSelected = false
        }

    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        // DataBindingUtil.inflate returns null for a layout without a data-binding wrapper, and
        // then the library's own inflation is used.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        if (binding == null) {
            return super.getItemView(layoutResId, parent)
        }
        val view: View = binding.getRoot()
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return view
    }
}
