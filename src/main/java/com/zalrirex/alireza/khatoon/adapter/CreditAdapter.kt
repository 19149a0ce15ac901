/*
 * Fills one credit history row from a Credit. The description and date are copied as they are. The
 * amount string is parsed to an integer, grouped with the default locale's number format and shown
 * with a currency suffix, and its sign picks both the arrow icon and the type label.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.model.api.UserCredit.Data.Credit
import ir.rasef.appteach.R
import java.text.NumberFormat

class CreditAdapter(layout: Int) : BaseQuickAdapter<Credit, BaseViewHolder>(layout) {
    override fun convert(helper: BaseViewHolder?, item: Credit?) {
        val dsc = helper!!.getView<TextView>(R.id.text_credit_dsc)
        dsc.text = item?.description

        val date = helper.getView<TextView>(R.id.text_credit_date)
        date.text = item?.creditDate

        // Example: an amount of "15000" shows as "15,000" in an English locale. A null or
        // non-numeric amount makes Integer.valueOf throw a NumberFormatException.
        val price: String = NumberFormat.getNumberInstance()
                .format(Integer.valueOf(item?.amount)).toString()
        val p = helper.getView<TextView>(R.id.text_credit_price)
        p.text = "$price تومان"

        // Only strictly positive amounts get the up arrow and the first label. Zero and negative
        // amounts fall to the drop arrow and the second label.
        if (Integer.valueOf(item?.amount) > 0) {
            val img = helper.getView<ImageView>(R.id.image_credit_up_down)
            img.setImageResource(R.drawable.ic_arrow_up)

            val type = helper.getView<TextView>(R.id.text_credit_type)
            type.text = "افزایش اعتبار"

        } else {
            val img = helper.getView<ImageView>(R.id.image_credit_up_down)

            img.setImageResource(R.drawable.ic_arrow_drop)
            val type = helper.getView<TextView>(R.id.text_credit_type)
            type.text = "کاهش اعتبار"
        }
    }
}
