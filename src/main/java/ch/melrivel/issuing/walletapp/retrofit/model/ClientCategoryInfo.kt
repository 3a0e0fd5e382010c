package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

/**
 *  Possible values:
 *
 *  - CAT4: client category 4
 *  - CAT1: client category 1
 *  - CAT2: client category 2
 *  - CAT3A: client category 3A
 *  - CAT3B: client category 3B
 */
enum class ClientCategoryInfo(val value: String) {
    @Json(name = "CAT4")
    CAT4("CAT4"),
    @Json(name = "CAT1")
    CAT1("CAT1"),
    @Json(name = "CAT2")
    CAT2("CAT2"),
    @Json(name = "CAT3A")
    CAT3A("CAT3A"),
    @Json(name = "CAT3B")
    CAT3B("CAT3B");

    /**
     * toString gives the JSON wire name, e.g. "CAT3A", not a display label.
     */
    override fun toString() = value

    companion object
}
