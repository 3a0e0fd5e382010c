/*
 * Payment method values that Moshi maps under their own names; toString returns that same wire
 * string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class PaymentMethodInfo(val value: String) {
    @Json(name = "OFFLINE")
    OFFLINE("OFFLINE"),

    @Json(name = "ONLINE")
    ONLINE("ONLINE"),

    @Json(name = "ALL")
    ALL("ALL");

    override fun toString(): String = value

    companion object
}
