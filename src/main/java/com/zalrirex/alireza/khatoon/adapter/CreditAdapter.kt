package com.zalrirex.alireza.khatoon.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.model.api.UserCredit.Data.Credit
import ir.rasef.appteach.R
import java.text.NumberFormat

class CreditAdapter(layout: Int) : BaseQuickAdapter<Credit, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder?, item: Credit?) {
        val dsc = helper?.getView<View>(R.id.text_credit_dsc) as TextView
        dsc.text = item?.description

        val date = helper.getView<View>(R.id.text_credit_date) as TextView
        date.text = item?.creditDate

        val price: String = NumberFormat.getNumberInstance()
                .format(Integer.valueOf(item?.amount)).toString()
        val p = helper.getView<View>(R.id.text_credit_price) as TextView
        p.text = "$price تومان"

        if (Integer.valueOf(item?.amount) > 0) {
            val img = helper.getView<View>(R.id.image_credit_up_down) as ImageView
            img.setImageResource(R.drawable.ic_arrow_up)

            val type = helper.getView<View>(R.id.text_credit_type) as TextView
            type.text = "افزایش اعتبار"

        } else {
            val img = helper.getView<View>(R.id.image_credit_up_down) as ImageView

            img.setImageResource(R.drawable.ic_arrow_drop)
            val type = helper.getView<View>(R.id.text_credit_type) as TextView
            type.text = "کاهش اعتبار"
        }
    }
}
