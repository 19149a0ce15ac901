/*
 * Plain data record pairing an id, a name, a parent and an image string.
 */
package com.zalrirex.alireza.khatoon.model.db

data class Service(
    val id: String,
    val name: String,
    val parent: String,
    val image: String
)
