/*
 * Lists the permitted source types. Each maps to JSON through its @Json name and prints that same
 * string from toString.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class ContentReferenceSourceTypeInfo(val value: String) {

  @Json(name = "NONE")
  NONE("NONE"),

  @Json(name = "TENOR_GIF_ID")
  TENOR_GIF_ID("TENOR_GIF_ID"),

  @Json(name = "GIFT_CONTENT_ID")
  GIFT_CONTENT_ID("GIFT_CONTENT_ID");

  override fun toString(): String = value

  companion object
}
