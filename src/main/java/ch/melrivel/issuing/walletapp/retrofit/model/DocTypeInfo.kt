/*
 * Kinds of document; Moshi reads and writes each one under the same uppercase name that toString
 * returns.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class DocTypeInfo(val value: String) {
    @Json(name = "IDENTIFICATION") IDENTIFICATION("IDENTIFICATION"),
    @Json(name = "BANK_CARD_FRONT") BANK_CARD_FRONT("BANK_CARD_FRONT"),
    @Json(name = "BANK_CARD_BACK") BANK_CARD_BACK("BANK_CARD_BACK");

    override fun toString(): String {
        return value
    }

    companion object
}
