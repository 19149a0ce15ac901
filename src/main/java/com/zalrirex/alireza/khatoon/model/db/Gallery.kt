/*
 * Immutable value record pairing thumbnail and large strings under an id and hId.
 */
package com.zalrirex.alireza.khatoon.model.db

data class Gallery(
    val id: Int,
    val hId: String,
    val thumbnail: String,
    val large: String)
