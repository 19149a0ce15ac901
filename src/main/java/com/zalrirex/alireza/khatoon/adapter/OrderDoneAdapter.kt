/*
 * Binds one completed order to a list row: stylist name, space-joined service names, grouped price
 * in tomans, hour, date, and a comment button coloured by whether a comment exists. Clicks on that
 * button reach the adapter's item-child click listener, so the hosting screen handles them.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.model.api.UserOrders
import ir.rasef.appteach.R
import java.text.NumberFormat
import mehdi.sakout.fancybuttons.FancyButton

class OrderDoneAdapter(layoutRes: Int) :
    BaseQuickAdapter<UserOrders.Data.Order, BaseViewHolder>(layoutRes) {
    override fun convert(holder: BaseViewHolder?, item: UserOrders.Data.Order?) {
        val services = item?.services

        holder?.addOnClickListener(R.id.buttonItemOrderDoneComment)
        holder?.setText(R.id.textItemOrderDoneName, item?.hairdresserName)

        var allServices = ""

        // The services list must be non-null, or the non-null assertion throws; each name is
        // followed by a space, so services Cut and Color yield "Cut Color ".
        services!!.forEach { allServices += "${it.name} " }

        holder?.setText(R.id.textItemOrderDoneService, allServices)
        holder?.setText(
            R.id.textItemOrderDonePrice,
            NumberFormat.getNumberInstance().format(item?.totalAmount) +
                    " تومان"
        )
        holder?.setText(R.id.textItemOrderDoneHour, "ساعت ${item?.bookingHour}")
        holder?.setText(R.id.textItemOrderDoneDate, item?.bookingDate)

        // Rows are recycled, so both branches set both colours; grey marks an order that already
        // has a comment, and any other value, null included, gives red.
        if (item?.hasComment == 1) {
            holder?.getView<FancyButton>(R.id.buttonItemOrderDoneComment)
                ?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.greyButtonDark))
            holder?.getView<FancyButton>(R.id.buttonItemOrderDoneComment)
                ?.setFocusBackgroundColor(ContextCompat.getColor(mContext, R.color.greyButtonLight))
        } else {
            holder?.getView<FancyButton>(R.id.buttonItemOrderDoneComment)
                ?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.redButtonDark))
            holder?.getView<FancyButton>(R.id.buttonItemOrderDoneComment)
                ?.setFocusBackgroundColor(ContextCompat.getColor(mContext, R.color.redButtonLight))
        }

        holder?.getView<TextView>(R.id.textItemOrderDoneName)?.isSelected = true
        holder?.getView<TextView>(R.id.textItemOrderDoneService)?.isSelected = true
    }
}
