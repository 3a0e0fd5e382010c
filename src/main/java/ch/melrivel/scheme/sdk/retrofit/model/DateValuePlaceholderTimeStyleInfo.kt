/*
 * Lists the three time styles a date placeholder accepts, each serialized as its own name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class DateValuePlaceholderTimeStyleInfo(val value: String) {

    @Json(name = "NONE")
    NONE("NONE"),

    @Json(name = "SHORT")
    SHORT("SHORT"),

    @Json(name = "MEDIUM")
    MEDIUM("MEDIUM");

    override fun toString(): String = value

    companion object
}
