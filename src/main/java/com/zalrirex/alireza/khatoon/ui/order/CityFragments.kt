/*
 * Three fragments step through country, state and city, each listing the CityTable rows whose
 * parent is its sid argument and passing a tapped row to onCityChosen. A country or state tap asks
 * CityChooserDialog to show the next level under the tapped sid. A city tap stores that sid as the
 * current city in the setting table and broadcasts a ChooseCity intent.
 */
package com.zalrirex.alireza.khatoon.ui.order

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalrirex.alireza.khatoon.adapter.CityAdapter
import com.zalrirex.alireza.khatoon.database.KashihaDatabase
import com.zalrirex.alireza.khatoon.database.entities.CityEntity
import com.zalrirex.alireza.khatoon.ui.dialog.CityChooserDialog
import ir.rasef.appteach.R

/**
 * One level of the cities in CityTable for CityChooserDialog: the countries, the states of a
 * country or the cities of a state (the "sid" argument names the parent).
 */
abstract class CityLevelFragment : Fragment() {

    abstract fun onCityChosen(city: CityEntity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.fragment_choose_city, container, false) as RecyclerView
        // If there are no arguments or no sid, the parent falls back to 0.
        val cities = KashihaDatabase.getCityTable().getCitiesByParent(arguments?.getInt("sid") ?: 0)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : CityAdapter(cities) {
            override fun onBindViewHolder(holder: CityHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                // cities[position] reads the same list handed to the adapter, so the tapped row
                // and the bound row match.
                holder.itemView.setOnClickListener { onCityChosen(cities[position]) }
            }
        }
        return list
    }
}

class CountryFragment : CityLevelFragment() {
    override fun onCityChosen(city: CityEntity) = CityChooserDialog.showStateFragment(city.sid)
}

class StateFragment : CityLevelFragment() {
    override fun onCityChosen(city: CityEntity) = CityChooserDialog.showCityFragment(city.sid)
}

class CityFragment : CityLevelFragment() {
    override fun onCityChosen(city: CityEntity) {
        KashihaDatabase.getSettingTable().currentCity = city.sid
        // activity!! throws if the fragment is no longer attached when the tap arrives.
        activity!!.sendBroadcast(Intent("ChooseCity"))
    }
}
