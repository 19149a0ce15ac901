/*
 * The Gson-mapped reply to a login check, with data holding a token, an isNewUser flag and the
 * user's profile nested two levels deep. Every profile value, city included, is a String here,
 * unlike the Int city of Hairdressers, so comparing the two needs a conversion.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

data class LoginVerify(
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
            @SerializedName("token")
            val token: String,
            @SerializedName("isNewUser")
            val isNewUser: Boolean,
            @SerializedName("userInfo")
            val userInfo: UserInfo
    ) {
        /**
         * All profile values are Strings, so codes such as nationalCode keep any leading zeros.
         */
        data class UserInfo(
                @SerializedName("firstName")
                val firstName: String,
                @SerializedName("lastName")
                val lastName: String,
                @SerializedName("nationalCode")
                val nationalCode: String,
                @SerializedName("mobile")
                val mobile: String,
                @SerializedName("email")
                val email: String,
                @SerializedName("tell")
                val tell: String,
                @SerializedName("country")
                val country: String,
                @SerializedName("state")
                val state: String,
                @SerializedName("city")
                val city: String,
                @SerializedName("grade")
                val grade: String
        )
    }
}
