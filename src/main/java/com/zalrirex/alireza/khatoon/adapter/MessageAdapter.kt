package com.zalrirex.alireza.khatoon.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.model.api.Messages

import ir.rasef.appteach.R

class MessageAdapter(i: Int) : BaseQuickAdapter<Messages.Data.Message, BaseViewHolder>(i) {

    override fun convert(holder: BaseViewHolder?, item: Messages.Data.Message?) {
        (holder?.getView<View>(R.id.textItemMessageTitle) as TextView).text=item?.title
        (holder?.getView<View>(R.id.textItemMessageDsc) as TextView).text=item?.message
        (holder?.getView<View>(R.id.text_item_message_Date) as TextView).text="${item?.sendDate} ${item?.sendTime}"
    }

}
