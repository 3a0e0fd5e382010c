/*
 * Lists the four date styles a date placeholder accepts; each constant reads and writes as its own
 * name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class DateValuePlaceholderDateStyleInfo(val value: String) {

    @Json(name = "NONE")
    NONE("NONE"),

    @Json(name = "SHORT")
    SHORT("SHORT"),

    @Json(name = "MEDIUM")
    MEDIUM("MEDIUM"),

    @Json(name = "LONG")
    LONG("LONG");

    override fun toString(): String = value

    companion object
}
