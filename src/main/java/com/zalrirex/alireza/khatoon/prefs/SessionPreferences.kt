package com.zalrirex.alireza.khatoon.prefs

import android.content.Context
import android.content.SharedPreferences
import com.zalrirex.alireza.khatoon.keys.SessionKey
import f.a.a_2

class SessionPreferences(context: Context) {

	companion object {
		private const val TAG = "b"
	}

	private val preferences: SharedPreferences = context.getSharedPreferences(
		SessionKey.PREF_NAME.session,
		Context.MODE_PRIVATE
	)

	fun getIsLoggedIn(): Boolean {
		return preferences.getBoolean(SessionKey.IS_LOGIN.session, false)
	}

	fun setIsLoggedIn(value: Boolean) {
		val editor = preferences.edit()
		editor.putBoolean(SessionKey.IS_LOGIN.session, value)
		a_2.a("LOGIN session modified!")
		editor.apply()
	}

	fun getIsFirstTime(): Boolean {
		return preferences.getBoolean(SessionKey.IS_FIRST_LAUNCH.session, true)
	}

	fun setIsFirstTime(value: Boolean) {
		val editor = preferences.edit()
		editor.putBoolean(SessionKey.IS_FIRST_LAUNCH.session, value)
		a_2.a("First Launch session modified!")
		editor.apply()
	}

	fun getToken(): String {
		return preferences.getString(SessionKey.TOKEN.session, "")
	}

	fun setToken(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.TOKEN.session, value)
		a_2.a(TAG, "TOKEN session modified!")
		editor.apply()
	}

	fun getFirstName(): String {
		return preferences.getString(SessionKey.FIRST_NAME.session, "")
	}

	fun setFirstName(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.FIRST_NAME.session, value)
		a_2.a(TAG, "FIRST_NAME session modified!")
		editor.apply()
	}

	fun getLastName(): String {
		return preferences.getString(SessionKey.LAST_NAME.session, "")
	}

	fun setLastName(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.LAST_NAME.session, value)
		a_2.a(TAG, "LAST_NAME session modified!")
		editor.apply()
	}

	fun getNationalCode(): String {
		return preferences.getString(SessionKey.National_Code.session, "")
	}

	fun setNationalCode(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.National_Code.session, value)
		a_2.a(TAG, "National_Code session modified!")
		editor.apply()
	}

	fun getMobile(): String {
		return preferences.getString(SessionKey.MOBILE.session, "")
	}

	fun setMobile(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.MOBILE.session, value)
		a_2.a(TAG, "MOBILE session modified!")
		editor.apply()
	}

	fun getEmail(): String {
		return preferences.getString(SessionKey.EMAIL.session, "")
	}

	fun setEmail(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.EMAIL.session, value)
		a_2.a(TAG, "MOBILE session modified!")
		editor.apply()
	}

	fun getCountry(): String {
		return preferences.getString(SessionKey.COUNTRY.session, "")
	}

	fun setCountry(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.COUNTRY.session, value)
		a_2.a(TAG, "COUNTRY session modified!")
		editor.apply()
	}

	fun getState(): String {
		return preferences.getString(SessionKey.STATE.session, "")
	}

	fun setState(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.STATE.session, value)
		a_2.a(TAG, "STATE session modified!")
		editor.apply()
	}

	fun getCity(): String {
		return preferences.getString(SessionKey.CITY.session, "")
	}

	fun setCity(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.CITY.session, value)
		a_2.a(TAG, "CITY session modified!")
		editor.apply()
	}

	fun getGrade(): String {
		return preferences.getString(SessionKey.GRADE.session, "")
	}

	fun setGrade(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.GRADE.session, value)
		a_2.a(TAG, "GRADE session modified!")
		editor.apply()
	}

	fun getTel(): String {
		return preferences.getString(SessionKey.TEL.session, "")
	}

	fun setTel(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.TEL.session, value)
		a_2.a(TAG, "TEL session modified!")
		editor.apply()
	}

	fun getTimestamp(): Long{
		return preferences.getLong(SessionKey.TIMESTAMP.session, 0L)
	}

	fun setTimeStamp(value:Long){
		val editor = preferences.edit()
		editor.putLong(SessionKey.TIMESTAMP.session, value)
		a_2.a(TAG, "TIMESTAMP session modified!")
		editor.apply()
	}

	fun setRegisterTokenFb(value: Boolean){
		val editor = preferences.edit()
		editor.putBoolean(SessionKey.IS_REGISTER_TOKEN_FB.session, value)
		a_2.a("IS_REGISTER_TOKEN_FB modified!")
		editor.apply()
	}

	fun getTokenFireBase(): String {
		return preferences.getString(SessionKey.TOKENFIREBASE.session, "")
	}

	fun setTokenFireBase(value: String) {
		val editor = preferences.edit()
		editor.putString(SessionKey.TOKENFIREBASE.session, value)
		a_2.a(TAG, "TOKEN FIREBASE modified!")
		editor.apply()
	}
}
