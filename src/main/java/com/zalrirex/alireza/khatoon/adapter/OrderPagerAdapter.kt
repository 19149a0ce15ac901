/*
 * Supplies the order tabs: position 0 creates the pending-orders list fragment, position 1 the
 * completed-orders fragment, and any other position yields null, so numTabs should not exceed 2.
 */
package com.zalrirex.alireza.khatoon.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.zalrirex.alireza.khatoon.ui.order.OrderDoneFragment
import com.zalrirex.alireza.khatoon.ui.order.OrderUndoneListFragment

class OrderPagerAdapter(fm: FragmentManager, private val numTabs: Int) :
    FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment? {
        when (position) {
            0 -> return OrderUndoneListFragment.createFragment()
            1 -> return OrderDoneFragment.create()
        }

        return null
    }

    override fun getCount(): Int {
        return numTabs
    }
}
