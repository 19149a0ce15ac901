/*
 * Binds HairdresserInfo rows for the hairdresser list screen and opens the service screen from
 * each row's reserve button. Rows are inflated through data binding, styled by ViewGroupStyler,
 * and keep their binding as a tag. convert sets the texts, rating, price and image directly. It
 * then looks up a discount in the local database on a background thread and posts the result to
 * the UI thread. Holders are recycled, so boundId records which hairdresser a holder currently
 * shows, and a posted result is dropped when it no longer matches.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.AsyncTask
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import com.views.styling.ViewGroupStyler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.App
import com.zalrirex.alireza.khatoon.db.KhatoonDatabase
import com.zalrirex.alireza.khatoon.imageloader.loadImage
import com.zalrirex.alireza.khatoon.infos.HairdresserInfo
import com.zalrirex.alireza.khatoon.ui.activity.HairdressersList.HairdresserListActivity
import com.zalrirex.alireza.khatoon.ui.activity.hairdresserService.HairdresserServiceActivity
import com.mikhaellopez.circularimageview.CircularImageView
import ir.rasef.appteach.R
import mehdi.sakout.fancybuttons.FancyButton

class HairDressersListAdapter(layout: Int, var activity: HairdresserListActivity)
    : BaseQuickAdapter<HairdresserInfo, HairDressersListAdapter.ViewHolder>(layout) {

    companion object {
        var selectedPosition = 0
    }

    override fun convert(helper: ViewHolder?, item: HairdresserInfo?) {

        val binding = helper?.getBinding()

        // data binding variable id of the hairdresser info
        binding?.setVariable(4, item)

        binding?.executePendingBindings()
        Log.e("items :" , item!!.name)
         helper?.getView<CircularImageView>(R.id.imageItemMainHairdresser)!!.loadImage(item.thumbnail)
        helper.getView<TextView>(R.id.textItemMainHairdresserName).text = item.name
        helper.getView<TextView>(R.id.textItemMainHairdresserAddress).text=item.area
        helper.getView<RatingBar>(R.id.ratingItemMainHairdresser).rating=item.rate.toFloat()


        // A price of zero or less shows the free label instead of an amount. For example, 50000
        // shows as "50000" plus the currency suffix, with no digit grouping.
        if (item.price>0)
            helper.getView<TextView>(R.id.textItemMainHairdresserFinalPrice).text = item.price.toString() + " تومان "
        else
            helper.getView<TextView>(R.id.textItemMainHairdresserFinalPrice).text = " رایگان "

        val discountView = helper?.getView<TextView>(R.id.tvDiscount)
        // Set before the background task starts, so the callback can compare it against the
        // hairdresser this bind was for.
        helper.boundId = item.hairdresserId
        AsyncTask.execute {
            var discount : String
            // The name is wrapped in % wildcards before querying. When any row matches, the first
            // match's discount is used; otherwise the discount is "0".
            if (!(KhatoonDatabase.getInstance(App.getInstance())?.hairdresserDao()?.getHairdresserDiscount("%"+item.name+"%")!!.isEmpty())){
                discount = (KhatoonDatabase.getInstance(App.getInstance())?.hairdresserDao()
                        ?.getHairdresserDiscount("%"+item.name+"%")!![0].discount)

            }else{
                discount = "0"
            }
            // View changes must happen on the UI thread, so the result is posted back through the
            // activity.
            activity.runOnUiThread {
                // the holder may show another hairdresser by now
                if (helper.boundId != item.hairdresserId) return@runOnUiThread
                // A "0" discount hides the badge and gives the root equal top and bottom padding.
                // Any other value shows the badge and removes the bottom padding.
                if (discount=="0"){
                    discountView?.text = " تخفیف $discount % "
                    discountView?.visibility = View.GONE
                    val con: ConstraintLayout? = helper?.getView(R.id.clRoot)
                    con!!.setPadding(0, activity.resources.getDimensionPixelSize(R.dimen.item_default_padding_vertical), 0,
                            activity.resources.getDimensionPixelSize(R.dimen.item_default_padding_vertical))
                }else{
                    discountView?.text = " تخفیف $discount % "
                    discountView?.visibility = View.VISIBLE
                    val con: ConstraintLayout? = helper?.getView(R.id.clRoot)
                    con!!.setPadding(0, activity.resources.getDimensionPixelSize(R.dimen.item_default_padding_vertical), 0,
                            0)
                }
            }

        }


        // Visibility is set in both branches on every bind, so a recycled row never keeps its
        // previous item's state. INVISIBLE keeps the price's space in the layout.
        if (HairdresserListActivity.shouldHidePrice()){
            helper.getView<TextView>(R.id.textItemMainHairdresserFinalPrice).visibility=View.INVISIBLE
        }else{
            helper.getView<TextView>(R.id.textItemMainHairdresserFinalPrice).visibility=View.VISIBLE
        }

        val btnReserved = helper?.getView<FancyButton>(R.id.buttonItemMainHairdresserReserved)
        btnReserved!!.setOnClickListener {
            // The id goes into a Bundle under "idKey", and that Bundle is put in the intent under
            // HairdresserServiceActivity's simple class name.
            val args = Bundle()
            args.putString("idKey",item.hairdresserId)
            val intent = Intent(activity, HairdresserServiceActivity::class.java)
            intent.putExtra(HairdresserServiceActivity::class.java.simpleName, args)
            activity.startActivity(intent)


        }


    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null){
            // The root is cast to ViewGroup so that ViewGroupStyler can style the whole row before
            // it is tagged and returned.
            val view = binding.root  as ViewGroup
            ViewGroupStyler.style(view)
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            return view
        }
        return super.getItemView(layoutResId, parent)
    }




    class ViewHolder(view: View) : BaseViewHolder(view){
        // the hairdresser that the holder shows now
        var boundId: String? = null
        fun getBinding() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

}
