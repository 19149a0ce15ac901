/*
 * Fills one bookmark row from a Hairdresser: name, area and rate go into text views, the rate is
 * also parsed to a float for the rating bar, and the thumbnail is loaded into the row image.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.imageloader.loadImage
import com.zalrirex.alireza.khatoon.model.db.Hairdresser
import ir.rasef.appteach.R

class BookmarkAdapter(layout: Int) : BaseQuickAdapter<Hairdresser, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder?, item: Hairdresser?) {
        helper?.setText(R.id.textItemBookmarkName,item?.name)
        helper?.setText(R.id.textItemBookmarkArea,item?.area)
        helper?.setText(R.id.textItemBookmarkCountRate,item?.rate)
        helper?.setRating(R.id.ratingItemBookmark,item?.rate!!.toFloat())
        helper?.getView<ImageView>(R.id.imageItemBookmark)?.loadImage(item?.thumbnail!!)

    }
}
