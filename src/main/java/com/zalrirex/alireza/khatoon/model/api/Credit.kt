/*
 * A Gson response envelope whose data is a single Int rather than an object or list.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class Credit(
        @SerializedName("result")
        val result: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("data")
        val data: Int
)
