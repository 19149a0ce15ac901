/*
 * Lists sub-services, giving each row a random accent color and a badge with its count of
 * hairdresser services, optionally limited to the current city. convert binds the item, then runs
 * the count on a background thread. The result is posted back on the UI thread through the
 * MainActivity. The holder's boundId lets that late result be dropped when the row has since been
 * rebound to another service. getItemView inflates through data binding and tags the root with the
 * binding.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.os.AsyncTask
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.views.styling.ViewGroupStyler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrirex.alireza.khatoon.App
import com.zalrirex.alireza.khatoon.database.KashihaDatabase
import com.zalrirex.alireza.khatoon.db.KhatoonDatabase
import com.zalrirex.alireza.khatoon.model.db.Service
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity

import ir.rasef.appteach.R

class MainSubServiceAdapter(layout: Int, var mainActivity: MainActivity) : BaseQuickAdapter<Service, MainSubServiceAdapter.ViewHolder>(layout) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        // the service that the holder shows now
        var boundId: String? = null
        val binding: ViewDataBinding get() = this.itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

    override fun convert(holder: ViewHolder?, item: Service?) {
        val binding = holder?.binding
        binding?.setVariable(4, item)
        binding?.executePendingBindings()

        // A new random color is drawn on every bind, so a row scrolled out and back can change
        // color. The side strip and the button share the same color.
        val color = getMatColor("500")
        holder?.getView<View>(R.id.item_courselist_child_rightColoredView)?.setBackgroundColor(color)

        val badgeCounter = holder?.getView<TextView>(R.id.item_courselist_child_badgeCounter)

        // -1 stands for no chosen city. The settings table is read on the thread that calls
        // convert.
        var cityId = -1
        if(KashihaDatabase.getSettingTable().isCurrentCitySet) {
            cityId = KashihaDatabase.getSettingTable().currentCity
        }

        holder?.boundId = item?.id
        val countTask = object :Runnable{
            override fun run() {
                val counter:String?

                if (cityId==-1) {
                    val hairdresserServiceDao = App.getInstance()?.let { KhatoonDatabase.getInstance(it) }?.hairdresserServiceDao()
                    // The overload without a city counts across all cities; the one in the else
                    // branch also passes cityId.
                    counter = hairdresserServiceDao?.getHairdresserServiceCountWithID(item!!.id)!!.toString()
                }else{
                    val hairdresserServiceDao = App.getInstance()?.let { KhatoonDatabase.getInstance(it) }?.hairdresserServiceDao()
                    counter = hairdresserServiceDao?.getHairdresserServiceCountWithID(item!!.id , cityId)!!.toString()
                }

                mainActivity.runOnUiThread( object : Runnable {
                    override fun run() {
                        // the holder may show another service by now
                        if (holder?.boundId == item?.id) badgeCounter?.text = counter
                    }
                })
            }
        }
        // AsyncTask.execute hands the Runnable to AsyncTask's default serial executor, so the
        // counts for several rows run one after another.
        AsyncTask.execute(countTask)

        holder?.getView<View>(R.id.item_courselist_child_btn_goToCourse)?.setBackgroundColor(color)

        holder?.getView<TextView>(R.id.textItemMainSubServiceName)?.apply {
            this.isSelected = (selectedPosition == holder.adapterPosition)
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        if (binding == null) {
            return super.getItemView(layoutResId, parent)
        }
        val view: View = binding.getRoot()
        ViewGroupStyler.style(view as ViewGroup)
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return view
    }

    // picks a random color from the "mdcolor_<typeColor>" array resource, black if there is none
    private fun getMatColor(typeColor: String): Int {
        var returnColor = Color.BLACK
        // getIdentifier returns 0 when no such array exists, and the color then stays black.
        val arrayId = mContext.resources.getIdentifier("mdcolor_$typeColor", "array", mContext.packageName)

        if (arrayId != 0) {
            val colors = mContext.resources.obtainTypedArray(arrayId)
            // Scales Math.random(), which lies in [0, 1), to an index in [0, length). With 10
            // colors and 0.73, the index is 7.
            val index = (Math.random() * colors.length()).toInt()
            returnColor = colors.getColor(index, Color.BLACK)
            // Returns the TypedArray to the system, so it must not be read after this point.
            colors.recycle()
        }
        return returnColor
    }

    companion object {
        /**
         * Starts at 0, so the first row's name shows as selected by default. Every instance shares
         * it through the companion.
         */
        var selectedPosition: Int = 0
    }

}
