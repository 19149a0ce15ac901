/*
 * Maps the JSON of a user's order list for Gson, nesting a response envelope, its data block, each
 * order and each order's services. The @field target puts each SerializedName key on the backing
 * field, which Gson reads by reflection.
 */
package com.zalrirex.alireza.khatoon.model.api

import com.google.gson.annotations.SerializedName

/**
 * Gson may fill these fields without running the constructor, so a key missing from the JSON can
 * leave a non-null property holding null.
 */
data class UserOrders(
    @field:SerializedName("result") val result: Int,
    @field:SerializedName("type") val type: String,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("data") val data: Data
) {

    /**
     * count stays a string and is parsed separately, so nothing ties it to orders.size.
     */
    data class Data(
        @field:SerializedName("count") val count: String,
        @field:SerializedName("orders") val orders: List<Order>
    ) {


        /**
         * bookingHour is the only var, so it alone can change after parsing.
         */
        data class Order(
            @field:SerializedName("orderId") val orderId: String,
            @field:SerializedName("hid") val hid: Int,
            @field:SerializedName("usingCredit") val usingCredit: Int,
            @field:SerializedName("totalAmount") val totalAmount: Int,
            @field:SerializedName("creditAmount") val creditAmount: Int,
            @field:SerializedName("payMethod") val payMethod: String,
            @field:SerializedName("payStatus") val payStatus: String,
            @field:SerializedName("orderStatus") val orderStatus: String,
            @field:SerializedName("services") val services: List<Service>,
            @field:SerializedName("hairdresserName") val hairdresserName: String,
            @field:SerializedName("orderTime") val orderTime: String,
            @field:SerializedName("bookingDate") val bookingDate: String,
            @field:SerializedName("bookingHour") var bookingHour: String,
            @field:SerializedName("hasComment") val hasComment: Int,
            @field:SerializedName("image") val image: String
        ) {


            /**
             * Price, commission and discount are kept apart; no net amount is computed here.
             */
            data class Service(
                @field:SerializedName("name") val name: String,
                @field:SerializedName("price") val price: Int,
                @field:SerializedName("commission") val commission: Int,
                @field:SerializedName("discount") val discount: Int
            )
        }
    }
}
