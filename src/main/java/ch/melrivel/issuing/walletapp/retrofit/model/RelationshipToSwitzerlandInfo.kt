/*
 * Relationship categories to Switzerland; each @Json name equals the constant's value, which
 * toString returns, so JSON and text forms agree.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class RelationshipToSwitzerlandInfo(
    val value: String
) {

    @Json(name = "RESIDENCE")
    RESIDENCE("RESIDENCE"),

    @Json(name = "WORK")
    WORK("WORK"),

    @Json(name = "FRIENDS")
    FRIENDS("FRIENDS"),

    @Json(name = "TOURISM")
    TOURISM("TOURISM");

    override fun toString(): String = value

    companion object
}
