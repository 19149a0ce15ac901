/*
 * Immutable id, name and integer price, with value equality from the data class.
 */
package com.zalrirex.alireza.khatoon.model

data class ServiceOrder(val id: Int, val name: String, val price: Int)
