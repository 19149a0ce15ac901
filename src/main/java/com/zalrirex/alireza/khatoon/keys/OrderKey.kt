package com.zalrirex.alireza.khatoon.keys

/**
 * KEYS OF ORDER KNOW WHERE TO FIND DATA INSIDE SHARED PREFERENCE
 */

enum class OrderKey(val order : String) {
    /**
     * PREF_NAME names the file. Renaming any value here orphans data already stored.
     */
    PREF_NAME("orderPref"),
    SERVICE_SELECTED("serviceSelected"),
    YEAR("year"),
    MONTH("month"),
    DAY("day"),
    DAY_SUMMERY("daySummery"),
    HOUR("hour")
}
