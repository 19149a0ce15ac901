/*
 * Shows level-1 sub-services as a list of buttons and marks the one at the shared
 * selectedPosition. convert binds the item, sets the row's selected state and the button color,
 * and schedules a delayed click on the first row. getItemView inflates through data binding,
 * styles the root with ViewGroupStyler and tags it with the binding.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.views.styling.ViewGroupStyler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.model.db.Service

import ir.rasef.appteach.R

class MainSubServiceLev1Adapter(layout: Int) : BaseQuickAdapter<Service, MainSubServiceLev1Adapter.ViewHolder>(layout) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding get() = this.itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

    override fun convert(holder: ViewHolder?, item: Service?) {
        val binding = holder?.binding
        binding?.setVariable(4, item)
        binding?.executePendingBindings()


        holder?.getView<LinearLayout>(R.id.lnItemMainSubLev1)?.apply {
            // Selection is compared by adapter position, so a rebind after the list changes moves
            // the highlight with the position, not with the item.
            this.isSelected = (selectedPosition == holder.adapterPosition)

            holder.getView<TextView>(R.id.btnItemMainSubLev1)?.apply {
                // primaryDark marks the selected button and primary marks the rest, recomputed on
                // each bind so recycled rows do not keep the old color.
                this.setBackgroundColor(if(selectedPosition==holder.adapterPosition) ContextCompat.getColor(this.context , R.color.primaryDark) else ContextCompat.getColor(this.context , R.color.primary))
            }
        }

        // selects the first item automatically when nothing is selected yet
        Handler().postDelayed( {
            // selectedPosition starts at 0, so this click fires only after other code has set it
            // to -1. The 500 ms delay lets the row get its final adapter position first.
            if (holder?.adapterPosition==0 && selectedPosition==-1)
                holder?.getView<LinearLayout>(R.id.lnItemMainSubLev1)?.performClick()
        },500)
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        if (binding == null) {
            return super.getItemView(layoutResId, parent)
        }
        val view: View = binding.getRoot()
        ViewGroupStyler.style(view as ViewGroup)
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return view
    }


    companion object {
        /**
         * Every instance shares it through the companion object.
         */
        var selectedPosition: Int = 0
    }

}
