/*
 * Renders one bookable hour per row from a pair of start hour and slot status. It labels the span
 * from the start hour to the next hour and colours it by status: 0 is reserved, -1 closed,
 * anything else free.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.support.v4.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import ir.rasef.appteach.R

class SelectTimeAdapter(layoutId: Int) : BaseQuickAdapter<Pair<Int?, Int?>, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder?, item: Pair<Int?, Int?>?) {
        // For first = 9 the text reads "ساعت 9 الی 10"; the end hour is always the start plus one.
        val time = String.format("ساعت %d الی %d", item?.first, item?.first?.plus(1))

        holder?.setText(R.id.textItemHairdresserTime, time)

        // Each branch sets the time colour and the label's visibility because recycled rows keep
        // the previous slot's styling.
        when (item?.second) {
            0 -> {
                holder?.setText(R.id.textItemHairdresserTimeReserved, "رزرو شده")
                holder?.setVisible(R.id.textItemHairdresserTimeReserved, true)
                holder?.setTextColor(
                    R.id.textItemHairdresserTimeReserved,
                    ContextCompat.getColor(mContext, R.color.accent)
                )
                holder?.setTextColor(
                    R.id.textItemHairdresserTime,
                    ContextCompat.getColor(mContext, R.color.accent)
                )
            }
            -1 -> {
                holder?.setText(R.id.textItemHairdresserTimeReserved, "تعطیل")
                holder?.setVisible(R.id.textItemHairdresserTimeReserved, true)
                holder?.setTextColor(
                    R.id.textItemHairdresserTimeReserved,
                    ContextCompat.getColor(mContext, R.color.primaryLightTextIcon)
                )
                holder?.setTextColor(
                    R.id.textItemHairdresserTime,
                    ContextCompat.getColor(mContext, R.color.primaryLightTextIcon)
                )
            }
            else -> {
                // Free slots, including a null status, hide the label and restore the normal text
                // colour.
                holder?.setVisible(R.id.textItemHairdresserTimeReserved, false)
                holder?.setTextColor(
                    R.id.textItemHairdresserTime,
                    ContextCompat.getColor(mContext, R.color.primaryTextIcon)
                )
            }
        }
    }
}
