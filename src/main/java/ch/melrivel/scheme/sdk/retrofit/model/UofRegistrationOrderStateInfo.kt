/*
 * Lists the registration order states as constants whose @Json names match their wire strings, so
 * Moshi maps each JSON string to the constant of the same spelling.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

/**
 * Current registration order state
 */
enum class UofRegistrationOrderStateInfo(val value: String) {
  @Json(name = "RECEIVED")
  RECEIVED("RECEIVED"),

  @Json(name = "WAITING_AUTHORIZATION")
  WAITING_AUTHORIZATION("WAITING_AUTHORIZATION"),

  @Json(name = "WAITING_MERCHANT_UPDATE")
  WAITING_MERCHANT_UPDATE("WAITING_MERCHANT_UPDATE"),

  @Json(name = "SUCCESSFUL")
  SUCCESSFUL("SUCCESSFUL"),

  @Json(name = "FAILED")
  FAILED("FAILED"),

  @Json(name = "CANCELED_BY_APP")
  CANCELED_BY_APP("CANCELED_BY_APP"),

  @Json(name = "CANCELED_BY_MERCHANT")
  CANCELED_BY_MERCHANT("CANCELED_BY_MERCHANT"),

  @Json(name = "CANCELED_BY_PRIVATECUSTOMER")
  CANCELED_BY_PRIVATECUSTOMER("CANCELED_BY_PRIVATECUSTOMER");

  /**
   * Returns the wire value instead of relying on name(); the two coincide for every constant here.
   */
  override fun toString(): String = value

  companion object
}
