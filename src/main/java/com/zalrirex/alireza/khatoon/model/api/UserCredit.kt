/*
 * A Gson envelope for a credit history, where data gives a count, an integer totalAmount and the
 * list of entries. count and each entry's amount are Strings while totalAmount is an Int, so
 * summing the entries needs parsing first. This nested Credit is a separate type from the
 * top-level Credit class.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class UserCredit(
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
            @SerializedName("count")
            val count: String,
            @SerializedName("totalAmount")
            val totalAmount: Int,
            @SerializedName("credits")
            val credits: List<Credit>
    ) {
        data class Credit(
                @SerializedName("description")
                val description: String,
                @SerializedName("creditDate")
                val creditDate: String,
                @SerializedName("amount")
                val amount: String
        )
    }
}
