/*
 * Five JSON-mapped constants whose @Json name equals their value, and toString returns value, so
 * printing yields the JSON name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class ClientCategoryInfo(
  val value: String,
) {
    @Json(name = "CAT1")
    CAT1("CAT1"),

    @Json(name = "CAT2")
    CAT2("CAT2"),

    @Json(name = "CAT3A")
    CAT3A("CAT3A"),

    @Json(name = "CAT3B")
    CAT3B("CAT3B"),

    @Json(name = "CAT4")
    CAT4("CAT4");

    override fun toString(): String = value

    companion object
}
