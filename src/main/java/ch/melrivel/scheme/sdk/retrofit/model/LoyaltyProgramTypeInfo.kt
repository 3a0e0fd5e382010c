package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

/**
 * Type of the Loyalty Program
 *
 * Values: BARCODE, NUMERIC, ALPHANUMERIC
 */
enum class LoyaltyProgramTypeInfo(val value: kotlin.String) {

    /**
     * Unknown names from the server fail to parse into this enum.
     */
    @Json(name = "BARCODE")
    BARCODE("BARCODE"),

    @Json(name = "NUMERIC")
    NUMERIC("NUMERIC"),

    @Json(name = "ALPHANUMERIC")
    ALPHANUMERIC("ALPHANUMERIC");

    override fun toString(): String = value

    companion object
}
