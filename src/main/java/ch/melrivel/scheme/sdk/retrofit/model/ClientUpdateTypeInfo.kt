/*
 * Three JSON-mapped constants whose @Json name equals their value, and toString returns value, so
 * printing yields the JSON name.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class ClientUpdateTypeInfo(
  val value: String,
) {
    @Json(name = "UPDATE_REQUIRED")
    UPDATE_REQUIRED("UPDATE_REQUIRED"),

    @Json(name = "UPDATE_OPTIONAL")
    UPDATE_OPTIONAL("UPDATE_OPTIONAL"),

    @Json(name = "OK_NO_UPDATE")
    OK_NO_UPDATE("OK_NO_UPDATE");

    override fun toString(): String = value

    companion object
}
