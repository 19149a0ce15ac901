/*
 * A status code and message that Gson maps to the JSON keys status and message.
 */
package com.zalrirex.alireza.khatoon.util.uncaughtexception

import com.google.gson.annotations.SerializedName

data class CrashReport(
        @SerializedName("status")
        val status: Int,
        @SerializedName("message")
        val message: String
)
