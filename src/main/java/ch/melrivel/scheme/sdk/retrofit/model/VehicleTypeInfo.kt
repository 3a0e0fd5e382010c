/*
 * Enumerates vehicle types. Moshi maps each constant through its @Json name, and toString returns
 * the same wire text.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

/**
 * Vehicle type 
 * Values: CAR, MOTORCYCLE
 */

enum class VehicleTypeInfo (val value: String) {

    @Json(name = "CAR")
    CAR("CAR"),

    @Json(name = "MOTORCYCLE")
    MOTORCYCLE("MOTORCYCLE");

    override fun toString(): String {
        return value
    }

    companion object

}
