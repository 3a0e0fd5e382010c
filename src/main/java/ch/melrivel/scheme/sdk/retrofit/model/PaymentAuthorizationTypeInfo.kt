/*
 * Lists payment authorization types. Moshi maps each constant through its @Json name, and toString
 * returns the same wire string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class PaymentAuthorizationTypeInfo(val value: String) {
    @Json(name = "UNDEFINED")
    UNDEFINED("UNDEFINED"),

    @Json(name = "FINAL_AUTH")
    FINAL_AUTH("FINAL_AUTH"),

    @Json(name = "PRE_AUTH")
    PRE_AUTH("PRE_AUTH");

    override fun toString(): String = value

    companion object
}
