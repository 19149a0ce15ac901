/*
 * One hairdresser as Gson maps it from JSON, with nested lists of services, gallery images and
 * comments. Coordinates, rate, discount and sale arrive as Strings and must be parsed before any
 * arithmetic, and city is the only Int among the top-level values. reshte is the only var, so it
 * alone can change after parsing. Gson fills these properties through reflection, so a key missing
 * from the JSON leaves its property null despite the non-null Kotlin type.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class Hairdressers(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("thumbnail") val thumbnail: String,
        @SerializedName("inhome") val inhome: String,
        @SerializedName("rate") val rate: String,
        @SerializedName("discount") val discount: String,
        @SerializedName("sale") val sale: String,
        @SerializedName("address") val address: String,
        @SerializedName("area") val area: String,
        @SerializedName("tel") val tel: String,
        @SerializedName("mobile") val mobile: String,
        @SerializedName("email") val email: String,
        @SerializedName("website") val website: String,
        @SerializedName("telegram") val telegram: String,
        @SerializedName("instagram") val instagram: String,
        @SerializedName("facebook") val facebook: String,
        @SerializedName("lat") val lat: String,
        @SerializedName("lng") val lng: String,
        @SerializedName("city") val city: Int,
        @SerializedName("resume") val resume: String,
        @SerializedName("introduction") val introduction: String,
        @SerializedName("state") val state: String,
        @SerializedName("zone") val zone: String,
        @SerializedName("degree") val degree: String,
        @SerializedName("reshte") var reshte: String,
        @SerializedName("services") val services: List<Service>,
        @SerializedName("gallery") val gallery: List<Gallery>,
        @SerializedName("comments") val comments: List<Comment>
) {
    // Price and priceDiscount are Ints, while isBest is a single Byte rather than a Boolean, so
    // callers must compare it against a number.
    data class Service(
            @SerializedName("id") val id: Int,
            @SerializedName("name") val name: String,
            @SerializedName("desc") val desc: String,
            @SerializedName("price") val price: Int,
            @SerializedName("priceDiscount") val priceDiscount: Int,
            @SerializedName("isBest") val isBest: Byte,
            @SerializedName("parent") val parent: String
    )

    // Each gallery entry gives two image references as Strings, a thumbnail and a large one.
    data class Gallery(
            @SerializedName("thumbnail") val thumbnail: String,
            @SerializedName("large") val large: String
    )

    data class Comment(
            @SerializedName("author") val author: String,
            @SerializedName("date") val date: String,
            @SerializedName("content") val content: String,
            @SerializedName("userId") val userId: String,
            @SerializedName("image") val image: String
    )
}
