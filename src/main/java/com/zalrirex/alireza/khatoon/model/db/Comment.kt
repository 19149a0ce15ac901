/*
 * Immutable value record of one comment's ids, author, date, content, user and image strings.
 */
package com.zalrirex.alireza.khatoon.model.db

data class Comment(
    val id: Int,
    val hId: String,
    val author: String,
    val date: String,
    val content: String,
    val userId: String,
    val image: String)
