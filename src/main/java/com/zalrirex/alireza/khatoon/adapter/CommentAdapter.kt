/*
 * Shows Comment items in rows inflated through data binding. getItemView stores each row's binding
 * as a tag on its root view, ViewHolder.getBinding reads that tag back, and convert hands the
 * comment to the binding and loads the comment image.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.imageloader.loadImage
import com.zalrirex.alireza.khatoon.model.db.Comment
import ir.rasef.appteach.R

class CommentAdapter(layout: Int) : BaseQuickAdapter<Comment, CommentAdapter.ViewHolder>(layout) {
    override fun convert(helper: ViewHolder?, item: Comment?) {

        val binding = helper?.getBinding()
        // data binding variable id of the comment
        binding?.setVariable(1, item)
        // Runs the binding now instead of on the next frame, so a recycled row shows this
        // comment's values before it is drawn.
        binding?.executePendingBindings()

        helper?.getView<ImageView>(R.id.imageItemHairdresserComment)?.loadImage(item?.image!!)

    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        }
        // Layouts that produce no binding fall back to the base adapter's plain inflation, without
        // the tag.
        return super.getItemView(layoutResId, parent)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Expects the row root to carry the tag set in getItemView, so it only works for rows from
         * the binding branch.
         */
        fun getBinding() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }
}
