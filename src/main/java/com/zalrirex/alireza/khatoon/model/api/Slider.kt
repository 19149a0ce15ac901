/*
 * Gson maps a JSON reply whose data array becomes a list of Data entries.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class Slider(
        @SerializedName("result")
        val result: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("data")
        val data: List<Data>
) {
    /**
     * Each array element keeps both its values as raw strings.
     */
    data class Data(
            @SerializedName("url")
            val url: String,
            @SerializedName("image")
            val image: String
    )
}
