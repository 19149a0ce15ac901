/*
 * Keeps the order choices in the private preferences file named by OrderKey.PREF_NAME. Each
 * property reads SharedPreferences on every get and writes through its own editor on every set.
 * The object holds nothing but that handle, so separate instances see the same values.
 */
package com.zalrirex.alireza.khatoon.prefs

import android.content.Context
import android.content.SharedPreferences
import com.zalrirex.alireza.khatoon.keys.OrderKey
import timber.log.Timber

class OrderPreferences(context: Context) {

	private val preferences: SharedPreferences = context.getSharedPreferences(OrderKey.PREF_NAME.order,
		Context.MODE_PRIVATE)

	/**
	 * Returns an empty string when nothing has been stored yet.
	 */
	var serviceSelected: String get() {
		return preferences.getString(OrderKey.SERVICE_SELECTED.order, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(OrderKey.SERVICE_SELECTED.order, value)
		Timber.d("SELECTED_SERVICE session modified!")
		// apply updates memory at once and writes to disk in the background, so a following get
		// already sees the new value.
		editor.apply()
	}

	/**
	 * Year, month and day are stored as separate ints, with 0 meaning unset. A date written field
	 * by field can therefore be read back partly updated between setters.
	 */
	var year: Int get() {
		return preferences.getInt(OrderKey.YEAR.order, 0)
	}

	set(value) {
		val editor = preferences.edit()
		editor.putInt(OrderKey.YEAR.order, value)
		Timber.d("YEAR session modified!")
		editor.apply()
	}

	var month: Int get() {
		return preferences.getInt(OrderKey.MONTH.order, 0)
	}

	set(value) {
		val editor = preferences.edit()
		editor.putInt(OrderKey.MONTH.order, value)
		Timber.d("MONTH session modified!")
		editor.apply()
	}

	var day: Int get() {
		return preferences.getInt(OrderKey.DAY.order, 0)
	}

	set(value) {
		val editor = preferences.edit()
		editor.putInt(OrderKey.DAY.order, value)
		Timber.d("DAY session modified!")
		editor.apply()
	}

	/**
	 * Returns an empty string until a value is saved, the same default as hour.
	 */
	var daySummery: String get() {
		return preferences.getString(OrderKey.DAY_SUMMERY.order, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(OrderKey.DAY_SUMMERY.order, value)
		Timber.d("DAY_SUMMERY session modified!")
		editor.apply()
	}

	var hour: String get() {
		return preferences.getString(OrderKey.HOUR.order, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(OrderKey.HOUR.order, value)
		Timber.d("HOUR session modified!")
		editor.apply()
	}
}
