/*
 * Lists the notification setting categories; each constant maps to, and prints as, the same
 * uppercase JSON string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class NotificationSettingsCategoryTypeInfo(val value: String) {
    @Json(name = "ACCOUNT")
    ACCOUNT("ACCOUNT"),

    @Json(name = "PAYMENT")
    PAYMENT("PAYMENT"),

    @Json(name = "MARKETING")
    MARKETING("MARKETING"),

    @Json(name = "PRODUCT")
    PRODUCT("PRODUCT");

    override fun toString(): String = value

    companion object
}
