/*
 * A Gson envelope with only result, type and message; it carries no data field.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class Introduce(
        @SerializedName("result")
        val result: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("message")
        val message: String
)
