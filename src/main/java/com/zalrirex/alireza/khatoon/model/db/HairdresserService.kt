/*
 * Data record for an offered service with its price, discount price and a mutable isSelected flag.
 */
package com.zalrirex.alireza.khatoon.model.db

data class HairdresserService(
    val id: Int,
    val sId: Int,
    val hId: String,
    val name: String,
    val desc: String,
    val price: Int,
    val priceDiscount: Int,
    val isBest: Byte,
    val parent: String,
    var isSelected: Boolean = false
)
