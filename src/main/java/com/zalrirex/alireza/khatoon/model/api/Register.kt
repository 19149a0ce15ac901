package com.zalrirex.alireza.khatoon.model.api

import com.google.a.a.c_2

data class Register(
        @c_2(a = "result")
        val result: Int,
        @c_2(a = "type")
        val type: String,
        @c_2(a = "message")
        val message: String
)
