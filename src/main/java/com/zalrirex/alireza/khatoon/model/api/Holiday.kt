/*
 * A Gson envelope that groups holidays by year: data holds one entry per year, and each entry has
 * its own list of days. Each day's date stays an unparsed String next to its description.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class Holiday(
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
            @SerializedName("year")
            val year: Int,
            @SerializedName("days")
            val days: List<Day>
    ) {
        data class Day(
                @SerializedName("date")
                val date: String,
                @SerializedName("desc")
                val desc: String
        )
    }
}
