/*
 * Persian user-facing messages for server, data-fetch and internet connection failures.
 */
package com.zalrirex.alireza.khatoon.constants

enum class ErrorMessage(val error: String) {
    ERROR_SERVER("خطا در ارتباط با سرور"),
    ERROR_GET_DATA("خطا در دریافت اطلاعات"),
    ERROR_NETWORK("خطا در اتصال به اینترنت")
}
