/*
 * Holds the single base address of the web service, ending in a slash.
 */
package com.zalrirex.alireza.khatoon.constants

enum class ApiUrl(val webService: String) {
    BASE_URL("https://service.example/ws/")
}
