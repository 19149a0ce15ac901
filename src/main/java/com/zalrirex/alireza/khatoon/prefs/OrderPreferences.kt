package com.zalrirex.alireza.khatoon.prefs

import android.content.Context
import android.content.SharedPreferences
import com.zalrirex.alireza.khatoon.keys.OrderKey
import f.a.a_2

class OrderPreferences(context: Context) {

	companion object {
		private const val TAG = "a"
	}

	private val preferences: SharedPreferences = context.getSharedPreferences(OrderKey.PREF_NAME.order,
		Context.MODE_PRIVATE)

	fun getServiceSelected(): String {
		return preferences.getString(OrderKey.SERVICE_SELECTED.order, "")
	}

	fun setServiceSelected(value: String) {
		val editor = preferences.edit()
		editor.putString(OrderKey.SERVICE_SELECTED.order, value)
		a_2.a(TAG, "SELECTED_SERVICE session modified!")
		editor.apply()
	}

	fun getYear(): Int {
		return preferences.getInt(OrderKey.YEAR.order, 0)
	}

	fun setYear(value: Int) {
		val editor = preferences.edit()
		editor.putInt(OrderKey.YEAR.order, value)
		a_2.a(TAG, "YEAR session modified!")
		editor.apply()
	}

	fun getMonth(): Int {
		return preferences.getInt(OrderKey.MONTH.order, 0)
	}

	fun setMonth(value: Int) {
		val editor = preferences.edit()
		editor.putInt(OrderKey.MONTH.order, value)
		a_2.a(TAG, "MONTH session modified!")
		editor.apply()
	}

	fun getDay(): Int {
		return preferences.getInt(OrderKey.DAY.order, 0)
	}

	fun setDay(value: Int) {
		val editor = preferences.edit()
		editor.putInt(OrderKey.DAY.order, value)
		a_2.a(TAG, "DAY session modified!")
		editor.apply()
	}

	fun getDaySummery(): String {
		return preferences.getString(OrderKey.DAY_SUMMERY.order, "")
	}

	fun setDaySummery(value: String) {
		val editor = preferences.edit()
		editor.putString(OrderKey.DAY_SUMMERY.order, value)
		a_2.a(TAG, "DAY_SUMMERY session modified!")
		editor.apply()
	}

	fun getHour(): String {
		return preferences.getString(OrderKey.HOUR.order, "")
	}

	fun setHour(value: String) {
		val editor = preferences.edit()
		editor.putString(OrderKey.HOUR.order, value)
		a_2.a(TAG, "HOUR session modified!")
		editor.apply()
	}
}
