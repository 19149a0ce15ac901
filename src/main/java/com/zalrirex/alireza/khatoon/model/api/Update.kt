/*
 * A Gson envelope whose data pairs a Long timestamp with a list of Services and a list of
 * hairdressers. The hairdressers come in the full Hairdressers shape, with nested services,
 * gallery and comments.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class Update(
        @SerializedName("result")
        val result: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("data")
        val data: Data
) {
    data class Data(
            @SerializedName("timestamp")
            val timestamp: Long,
            @SerializedName("services")
            val services: List<Services>,
            @SerializedName("hairdressers")
            val hairdressers: List<Hairdressers>
    )
}
