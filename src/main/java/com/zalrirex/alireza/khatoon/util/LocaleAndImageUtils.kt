/*
 * Holds two unrelated helpers. One turns a bitmap into a Base64 string of its JPEG bytes. The
 * other switches the default locale and the given context's resource configuration to a language,
 * "fa" by default.
 */
package com.zalrirex.alireza.khatoon.util

import android.content.Context
import android.util.Base64
import java.io.ByteArrayOutputStream

object LocaleAndImageUtils {
    fun encodeToBase64(bitmap: android.graphics.Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // 100 is the highest JPEG quality setting, and the whole compressed image is held in
        // memory before it is encoded.
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
    }

    @JvmStatic
    fun setLocale(context: Context, language: String = "fa", country: String = ""): Boolean {
        // An empty country gives a language-only locale; for example, setLocale(ctx) gives
        // Locale("fa"). The method returns true in every case.
        val locale = if (country.isEmpty()) {
            java.util.Locale(language)
        } else {
            java.util.Locale(language, country)
        }
        java.util.Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return true
    }
}
