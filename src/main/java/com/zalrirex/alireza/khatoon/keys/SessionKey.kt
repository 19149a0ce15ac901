/*
 * Names the shared-preferences file and each key stored under it. The string, not the enum name,
 * is what is saved on disk, so renaming a string orphans any value saved under the old one.
 */
package com.zalrirex.alireza.khatoon.keys

/**
 * KEYS OF SESSION KNOW WHERE TO FIND DATA INSIDE SHARED PREFERENCE
 */
enum class SessionKey (val session : String){
    PREF_NAME("sessionPref"),
    IS_LOGIN("isLogin"),
    IS_FIRST_LAUNCH("isFirstLaunch"),
    TOKEN("token"),
    FIRST_NAME("firstName"),
    LAST_NAME("lastName"),
    National_Code("nationalCode"),
    MOBILE("mobile"),
    EMAIL("email"),
    TEL("tel"),
    COUNTRY("country"),
    STATE("state"),
    CITY("city"),
    GRADE("grade"),
    TIMESTAMP("timestamp"),
    IS_REGISTER_TOKEN_FB("is_register_token_firebase"),
    TOKENFIREBASE("tokenFireBase"),
    CURRENTSERVICEID("currentServiceId")
}
