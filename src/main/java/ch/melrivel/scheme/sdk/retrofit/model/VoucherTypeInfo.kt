/*
 * Enumerates voucher types. Each constant serializes through its @Json name, and that name also
 * matches its value string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

/**
 * Voucher Type 
 * Values: NONE, POSTOMAT, VOUCHER
 */

enum class VoucherTypeInfo (val value: String) {

    @Json(name = "NONE")
    NONE("NONE"),

    @Json(name = "POSTOMAT")
    POSTOMAT("POSTOMAT"),

    @Json(name = "VOUCHER")
    VOUCHER("VOUCHER");

    /**
     * Returning value makes string use, such as query parameters, produce the same text as the
     * JSON form.
     */
    override fun toString(): String {
        return value
    }

    companion object

}
