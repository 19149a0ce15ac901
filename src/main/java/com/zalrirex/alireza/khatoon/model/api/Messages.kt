package com.zalrirex.alireza.khatoon.model.api

import com.google.a.a.c_2

data class Messages(
        @c_2(a = "result")
        val result: Int,
        @c_2(a = "type")
        val type: String,
        @c_2(a = "message")
        val message: String,
        @c_2(a = "data")
        val data: Data
) {
    data class Data(
            @c_2(a = "count")
            val count: String,
            @c_2(a = "messages")
            val messages: List<Message>
    ) {
        data class Message(
                @c_2(a = "title")
                val title: String,
                @c_2(a = "message")
                val message: String,
                @c_2(a = "sendDate")
                val sendDate: String,
                @c_2(a = "sendTime")
                val sendTime: String
        )
    }
}
