/*
 * Gson maps a result, type and message envelope plus a flat Data list; each entry carries its own
 * sid and a parentId, so parent links live inside the list, not in nesting.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class AllCities(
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
            @SerializedName("sid")
            val sid: Int,
            @SerializedName("parentId")
            val parentId: Int,
            @SerializedName("name")
            val name: String
    )
}
