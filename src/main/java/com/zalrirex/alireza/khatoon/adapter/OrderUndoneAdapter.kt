/*
 * Binds one pending order to a list row with name, services, grouped toman price, hour, date,
 * status text and stylist image. It registers the cancel and change-hour buttons for item-child
 * clicks that the hosting screen handles.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.model.api.UserOrders
import com.mikhaellopez.circularimageview.CircularImageView
import com.squareup.picasso.Picasso
import ir.rasef.appteach.R
import java.text.NumberFormat

class OrderUndoneAdapter(val context: Context, layoutRes: Int) :
    BaseQuickAdapter<UserOrders.Data.Order, BaseViewHolder>(layoutRes) {
    override fun convert(holder: BaseViewHolder?, item: UserOrders.Data.Order?) {
        val services = item?.services

        holder?.addOnClickListener(R.id.buttonItemOrderUndoneCancel)
        holder?.addOnClickListener(R.id.buttonItemOrderUndoneChangeHour)
        holder?.setText(R.id.textItemOrderUndoneName, item?.hairdresserName)

        var allServices = ""

        // Destructuring takes each service's first component; the non-null assertion throws when
        // services is null.
        services!!.forEach { (name) -> allServices += "$name " }

        holder?.setText(R.id.textItemOrderUndoneService, allServices)
        holder?.setText(
            R.id.textItemOrderUndonePrice,
            NumberFormat.getNumberInstance().format(item?.totalAmount) +
                    " تومان"
        )
        holder?.setText(R.id.textItemOrderUndoneHour, "ساعت ${item?.bookingHour}")
        holder?.setText(R.id.textItemOrderUndoneDate, item?.bookingDate)
        holder?.setText(R.id.textItemOrderUndoneStatus, item?.orderStatus)
        // An empty image string becomes null, which Picasso treats as no image, so it shows the
        // launcher icon placeholder instead of failing on an empty path.
        Picasso.with(context).load(item?.image?.takeIf { it.isNotEmpty() })
            .placeholder(R.mipmap.ic_launcher)
            .into(holder?.getView<CircularImageView>(R.id.imageItemOrderUndone))

        // Selecting these text views lets long names and service lists scroll if the layout
        // ellipsizes them as a marquee.
        holder?.getView<TextView>(R.id.textItemOrderUndoneName)?.isSelected = true
        holder?.getView<TextView>(R.id.textItemOrderUndoneService)?.isSelected = true
    }
}
