/*
 * Lists connection states whose @Json names equal their values, with toString returning that wire
 * string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class UofConnectionStateInfo(val value: String) {
  @Json(name = "ACTIVE")
  ACTIVE("ACTIVE"),

  @Json(name = "EXPIRED")
  EXPIRED("EXPIRED"),

  @Json(name = "CANCELLED")
  CANCELLED("CANCELLED"),

  @Json(name = "PROCESSING")
  PROCESSING("PROCESSING");

  override fun toString(): String = value

  companion object
}
