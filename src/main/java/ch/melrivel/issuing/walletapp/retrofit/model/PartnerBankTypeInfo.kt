/*
 * Enum of two partner bank types whose JSON names and toString output both equal their value
 * strings.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

/**
 * values: LSV,LSV_LIGHT
 */
enum class PartnerBankTypeInfo(val value: kotlin.String) {
    @Json(name = "LSV")
    LSV("LSV"),
    @Json(name = "LSV_LIGHT")
    LSV_LIGHT("LSV_LIGHT");

    override fun toString(): kotlin.String = value

    companion object {
    }
}
