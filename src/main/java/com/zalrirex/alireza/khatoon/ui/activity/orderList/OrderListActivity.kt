/*
 * Lists the user's orders in two tabs whose pages come from OrderPagerAdapter, with the tab strip
 * and the view pager kept in step through a listener on each side. An intent extra keyed "payRes"
 * marks that the screen was opened after a payment. In that case back no longer returns to the
 * previous screen but starts MainActivity as the root of a fresh task and closes this one.
 */
package com.zalrirex.alireza.khatoon.ui.activity.orderList

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalrirex.alireza.khatoon.adapter.OrderPagerAdapter
import com.zalrirex.alireza.khatoon.ui.activity.main.MainActivity
import ir.rasef.appteach.R
import kotlinx.android.synthetic.main.activity_order_list.*

class OrderListActivity : AppCompatActivity() {

    // Set only in onCreate and read by setupTabs and onBackPressed.
    private var payResult: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        setSupportActionBar(toolbarOrderList as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val extras = intent.extras
        if(extras != null){
            // Only the key's presence is tested, so any value stored under "payRes", even false,
            // sets the flag.
            if(extras.containsKey("payRes")){
                payResult = true
            }
        }

        setupTabs()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun setupTabs() {
        val tabLayout = tabOrderList as TabLayout
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        // Both tab views come from the same layout and differ only in the label and end icon set
        // below.
        val tabDone = View.inflate(this, R.layout.view_tab_with_icon, null) as FrameLayout
        val tabInProgress = View.inflate(this, R.layout.view_tab_with_icon, null) as FrameLayout
        val textTabOne = tabDone.findViewById<TextView>(R.id.textTab)
        val textTabTwo = tabInProgress.findViewById<TextView>(R.id.textTab)
        textTabOne.text = "انجام شده"
        textTabTwo.text = "در حال انجام"
        textTabOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_done, 0)
        textTabTwo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_undone, 0)
        // Tab 0 gets the in-progress view and tab 1 the done view, the reverse of the order the
        // views were built in.
        tabLayout.getTabAt(0)?.setCustomView(tabInProgress)
        tabLayout.getTabAt(1)?.setCustomView(tabDone)

        // tabCount is 2 here, since exactly two tabs were added above.
        val adapter = OrderPagerAdapter(supportFragmentManager, tabLayout.tabCount)
        pagerOrderList.setAdapter(adapter)
        // Swiping the pager moves the tab indicator; the listener below covers the other
        // direction, tapping a tab.
        pagerOrderList.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                pagerOrderList.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        pagerOrderList.setCurrentItem(0)

        if(payResult){
            pagerOrderList.setCurrentItem(0, true)
        }
    }


    override fun onBackPressed() {
        if (payResult){
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes the activities in the current task and makes
            // MainActivity its new root, so back from there does not return to this list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
