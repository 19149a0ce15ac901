/*
 * Gson maps a JSON reply onto these nested classes by the keys in each SerializedName, giving a
 * status header plus a list of dated messages.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class Messages(
        @SerializedName("result")
        val result: Int,
        @SerializedName("type")
        val type: String,
        @SerializedName("message")
        val message: String,
        @SerializedName("data")
        val data: Data
) {
    /**
     * The count arrives as text and is kept as a String, and nothing here checks it against the
     * size of the messages list.
     */
    data class Data(
            @SerializedName("count")
            val count: String,
            @SerializedName("messages")
            val messages: List<Message>
    ) {
        data class Message(
                @SerializedName("title")
                val title: String,
                @SerializedName("message")
                val message: String,
                @SerializedName("sendDate")
                val sendDate: String,
                @SerializedName("sendTime")
                val sendTime: String
        )
    }
}
