/*
 * Fills each message row's title, body and date text directly from a Messages.Data.Message,
 * without data binding.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.model.api.Messages

import ir.rasef.appteach.R

class MessageAdapter(layout: Int) : BaseQuickAdapter<Messages.Data.Message, BaseViewHolder>(layout) {

    override fun convert(holder: BaseViewHolder?, item: Messages.Data.Message?) {
        // The holder must be non-null because of the !!.
        holder!!.getView<TextView>(R.id.textItemMessageTitle).text=item?.title
        holder.getView<TextView>(R.id.textItemMessageDsc).text=item?.message
        // Date and time are joined with a space. A null item or field prints as "null" in the
        // template.
        holder.getView<TextView>(R.id.text_item_message_Date).text="${item?.sendDate} ${item?.sendTime}"
    }

}
