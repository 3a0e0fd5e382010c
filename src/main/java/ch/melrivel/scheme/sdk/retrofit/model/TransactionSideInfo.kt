/*
 * Lists three transaction sides; @Json sets their JSON names and toString returns the same string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class TransactionSideInfo(val value: String) {
    @Json(name = "CREDIT") CREDIT("CREDIT"),
    @Json(name = "DEBIT") DEBIT("DEBIT"),
    @Json(name = "INTERNAL") INTERNAL("INTERNAL");

    override fun toString(): String = value

    companion object
}
