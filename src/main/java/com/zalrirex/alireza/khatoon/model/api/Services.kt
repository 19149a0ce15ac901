/*
 * Gson maps a JSON entry by key, so term_id lands in the property id while the other keys keep
 * their names.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class Services(
        @SerializedName("term_id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("parent")
        val parent: String,
        @SerializedName("image")
        val image: String
)
