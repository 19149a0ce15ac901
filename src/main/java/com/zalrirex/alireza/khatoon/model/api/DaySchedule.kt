/*
 * A Gson response envelope whose data lists one entry per hour, pairing that hour with an integer
 * status; the code checks the range of neither value.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class DaySchedule(
        @SerializedName("result")
        val result: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("data")
        val data: List<Data>
) {
    data class Data(
            @SerializedName("hour")
            val hour: Int,
            @SerializedName("status")
            val status: Int
    )
}
