package com.zalrirex.alireza.khatoon.model.api

import com.google.a.a.c_2

data class UserOrders(
    @field:c_2(a = "result") val result: Int,
    @field:c_2(a = "type") val type: String,
    @field:c_2(a = "message") val message: String,
    @field:c_2(a = "data") val data: Data
) {

    data class Data(
        @field:c_2(a = "count") val count: String,
        @field:c_2(a = "orders") val orders: List<Order>
    ) {


        data class Order(
            @field:c_2(a = "orderId") val orderId: String,
            @field:c_2(a = "hid") val hid: Int,
            @field:c_2(a = "usingCredit") val usingCredit: Int,
            @field:c_2(a = "totalAmount") val totalAmount: Int,
            @field:c_2(a = "creditAmount") val creditAmount: Int,
            @field:c_2(a = "payMethod") val payMethod: String,
            @field:c_2(a = "payStatus") val payStatus: String,
            @field:c_2(a = "orderStatus") val orderStatus: String,
            @field:c_2(a = "services") val services: List<Service>,
            @field:c_2(a = "hairdresserName") val hairdresserName: String,
            @field:c_2(a = "orderTime") val orderTime: String,
            @field:c_2(a = "bookingDate") val bookingDate: String,
            @field:c_2(a = "bookingHour") var bookingHour: String,
            @field:c_2(a = "hasComment") val hasComment: Int,
            @field:c_2(a = "image") val image: String
        ) {


            data class Service(
                @field:c_2(a = "name") val name: String,
                @field:c_2(a = "price") val price: Int,
                @field:c_2(a = "commission") val commission: Int,
                @field:c_2(a = "discount") val discount: Int
            )
        }
    }
}
