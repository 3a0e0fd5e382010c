/*
 * Enumerates three message states, each read and written by Moshi as its exact constant name,
 * which toString also returns.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class SASMessageStatusInfo(val value: kotlin.String) {
    @Json(name = "STORED") STORED("STORED"),
    @Json(name = "HIDDEN") HIDDEN("HIDDEN"),
    @Json(name = "ACTIVATED") ACTIVATED("ACTIVATED");
    override fun toString(): kotlin.String = value

    companion object
}
