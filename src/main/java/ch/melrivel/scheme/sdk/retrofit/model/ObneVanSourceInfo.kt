package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

/**
 * Where the address book data came from: entered by the customer or imported.
 */
enum class ObneVanSourceInfo(val value: String) {
    @Json(name = "SELF_DECLARED") SELF_DECLARED("SELF_DECLARED"),
    @Json(name = "IMPORTED") IMPORTED("IMPORTED");

    override fun toString(): String = value
}
