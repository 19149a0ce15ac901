/*
 * Responds to Firebase token refreshes. onTokenRefresh reads the current instance token,
 * substitutes a fixed string when it is null, and passes a non-empty value to
 * sendRegistrationToServer. That method only saves the token in SessionPreferences and sets
 * registerTokenFb to false.
 */
package com.zalrirex.alireza.khatoon.service.firebase

import android.util.Log
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import com.zalrirex.alireza.khatoon.api.ApiService
import com.zalrirex.alireza.khatoon.prefs.SessionPreferences
import com.zalrirex.alireza.khatoon.util.RetrofitClient

class MyFireBaseInstanceIdService : FirebaseInstanceIdService() {
    // Not used by this service yet
    private val client: ApiService by lazy {
        RetrofitClient.createService(ApiService::class.java)
    }

    override fun onTokenRefresh() {

        Log.d("----- Firebase", "Firebase has been started")
        var token = FirebaseInstanceId.getInstance().token

        if (token == null)
            token = "***************"

        Log.i("LOG", "tokeeeeeeeeeeeeeeeeeeeeen received")
        // The fixed substitute is non-empty, so this check only skips a token that is empty.
        if (token.isNotEmpty())
            sendRegistrationToServer(token)
        
    }

    private fun sendRegistrationToServer(token: String) {
        val prefs = SessionPreferences(this)
        prefs.tokenFireBase = token
        prefs.registerTokenFb = false
    }
}
