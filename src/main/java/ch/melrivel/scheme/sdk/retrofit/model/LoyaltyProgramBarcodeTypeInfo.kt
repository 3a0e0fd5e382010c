/*
 * Maps the wire string EAN_13 to its only barcode type constant.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class LoyaltyProgramBarcodeTypeInfo(val value: kotlin.String) {

    @Json(name = "EAN_13")
    EAN_13("EAN_13");

    override fun toString(): String = value

    companion object
}
