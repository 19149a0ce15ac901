/*
 * Stores the user's login state, profile fields and push token in a private preferences file named
 * by SessionKey.PREF_NAME. Every property is a getter and setter over SharedPreferences, and the
 * class holds nothing else, so instances built from any Context share the same data. Each setter
 * opens its own editor and calls apply. Setting several properties is therefore several
 * independent writes rather than one batch, and a reader may see some fields updated before
 * others.
 */
package com.zalrirex.alireza.khatoon.prefs

import android.content.Context
import android.content.SharedPreferences
import com.zalrirex.alireza.khatoon.keys.SessionKey
import timber.log.Timber

class SessionPreferences(context: Context) {

	private val preferences: SharedPreferences = context.getSharedPreferences(
		SessionKey.PREF_NAME.session,
		Context.MODE_PRIVATE
	)

	/**
	 * Defaults to false, so a fresh install counts as logged out until the flag is written.
	 */
	var isLoggedIn: Boolean get() {
		return preferences.getBoolean(SessionKey.IS_LOGIN.session, false)
	}

	set(value) {
		val editor = preferences.edit()
		editor.putBoolean(SessionKey.IS_LOGIN.session, value)
		// Timber only prints this when a tree has been planted.
		Timber.d("LOGIN session modified!")
		// apply updates the in-memory map at once and writes to disk asynchronously. A read right
		// after this sees the new value even before the file is saved.
		editor.apply()
	}

	/**
	 * Defaults to true, so it reads true until something explicitly stores false.
	 */
	var isFirstLaunch: Boolean get() {
		return preferences.getBoolean(SessionKey.IS_FIRST_LAUNCH.session, true)
	}

	set(value) {
		val editor = preferences.edit()
		editor.putBoolean(SessionKey.IS_FIRST_LAUNCH.session, value)
		Timber.d("First Launch session modified!")
		editor.apply()
	}

	/**
	 * Reads back as an empty string until a token is saved.
	 */
	var token: String get() {
		return preferences.getString(SessionKey.TOKEN.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.TOKEN.session, value)
		Timber.d("TOKEN session modified!")
		editor.apply()
	}

	var firstName: String get() {
		return preferences.getString(SessionKey.FIRST_NAME.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.FIRST_NAME.session, value)
		Timber.d("FIRST_NAME session modified!")
		editor.apply()
	}

	var lastName: String get() {
		return preferences.getString(SessionKey.LAST_NAME.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.LAST_NAME.session, value)
		Timber.d("LAST_NAME session modified!")
		editor.apply()
	}

	var nationalCode: String get() {
		// Read and written under the National_Code entry, whose stored key string is nationalCode.
		return preferences.getString(SessionKey.National_Code.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.National_Code.session, value)
		Timber.d("National_Code session modified!")
		editor.apply()
	}

	var mobile: String get() {
		return preferences.getString(SessionKey.MOBILE.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.MOBILE.session, value)
		Timber.d("MOBILE session modified!")
		editor.apply()
	}

	var email: String get() {
		return preferences.getString(SessionKey.EMAIL.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.EMAIL.session, value)
		Timber.d("MOBILE session modified!")
		editor.apply()
	}

	var country: String get() {
		return preferences.getString(SessionKey.COUNTRY.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.COUNTRY.session, value)
		Timber.d("COUNTRY session modified!")
		editor.apply()
	}

	var state: String get() {
		return preferences.getString(SessionKey.STATE.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.STATE.session, value)
		Timber.d("STATE session modified!")
		editor.apply()
	}

	var city: String get() {
		return preferences.getString(SessionKey.CITY.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.CITY.session, value)
		Timber.d("CITY session modified!")
		editor.apply()
	}

	var grade: String get() {
		return preferences.getString(SessionKey.GRADE.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.GRADE.session, value)
		Timber.d("GRADE session modified!")
		editor.apply()
	}

	var tel: String get() {
		return preferences.getString(SessionKey.TEL.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.TEL.session, value)
		Timber.d("TEL session modified!")
		editor.apply()
	}

	/**
	 * Stored as a Long, with 0 as the unset default.
	 */
	var timestamp: Long get() {
		return preferences.getLong(SessionKey.TIMESTAMP.session, 0L)
	}

	set(value) {
		val editor = preferences.edit()
		editor.putLong(SessionKey.TIMESTAMP.session, value)
		Timber.d("TIMESTAMP session modified!")
		editor.apply()
	}

	/**
	 * This getter is written as an expression but behaves like the others, reading false until
	 * written.
	 */
	var registerTokenFb: Boolean get() = preferences.getBoolean(SessionKey.IS_REGISTER_TOKEN_FB.session, false)
	set(value) {
		val editor = preferences.edit()
		editor.putBoolean(SessionKey.IS_REGISTER_TOKEN_FB.session, value)
		Timber.d("IS_REGISTER_TOKEN_FB modified!")
		editor.apply()
	}

	/**
	 * Kept apart from token and from registerTokenFb, so storing a new push token does not reset
	 * that flag.
	 */
	var tokenFireBase: String get() {
		return preferences.getString(SessionKey.TOKENFIREBASE.session, "")
	}

	set(value) {
		val editor = preferences.edit()
		editor.putString(SessionKey.TOKENFIREBASE.session, value)
		Timber.d("TOKEN FIREBASE modified!")
		editor.apply()
	}
}
