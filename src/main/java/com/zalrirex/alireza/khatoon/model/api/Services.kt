package com.zalrirex.alireza.khatoon.model.api

import com.google.a.a.c_2

data class Services(
        @c_2(a = "term_id")
        val id: String,
        @c_2(a = "name")
        val name: String,
        @c_2(a = "parent")
        val parent: String,
        @c_2(a = "image")
        val image: String
)
