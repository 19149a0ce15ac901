/*
 * Holds a reassignable boolean result and string code, compared by value as a data class.
 */
package com.zalrirex.alireza.khatoon.model.bus

data class EventBusReceipt(var result: Boolean, var code: String)
