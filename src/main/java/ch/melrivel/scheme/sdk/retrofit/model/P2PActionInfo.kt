/*
 * Lists the P2P action codes. For each constant, the JSON name, the stored value and toString all
 * give the same text, so string output matches the wire form.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class P2PActionInfo(val value: String) {
    @Json(name = "REMIND")
    REMIND("REMIND"),

    @Json(name = "DECLINE")
    DECLINE("DECLINE"),

    @Json(name = "WITHDRAW")
    WITHDRAW("WITHDRAW"),

    @Json(name = "COMMENT")
    COMMENT("COMMENT"),

    @Json(name = "GIFT_UNBOXED")
    GIFT_UNBOXED("GIFT_UNBOXED");

    companion object {
    }

    override fun toString(): String = value
}
