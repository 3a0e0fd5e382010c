/*
 * Enumerates eight lock reasons exchanged as JSON strings; Moshi matches constants by @Json name,
 * and toString returns value, which equals that name for every constant. The empty companion
 * object allows companion extensions.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class LockReasonInfo(val value: String) {
  @Json(name = "GENERAL") GENERAL("GENERAL"),
  @Json(name = "DUPLICATE_NR") DUPLICATE_NR("DUPLICATE_NR"),
  @Json(name = "BANNED") BANNED("BANNED"),
  @Json(name = "INCOMPLETE_REGISTRATION") INCOMPLETE_REGISTRATION("INCOMPLETE_REGISTRATION"),
  @Json(name = "CUSTOMER_REQUEST") CUSTOMER_REQUEST("CUSTOMER_REQUEST"),
  @Json(name = "FRAUD_DETECTED") FRAUD_DETECTED("FRAUD_DETECTED"),
  @Json(name = "NAME_BLACKLISTED") NAME_BLACKLISTED("NAME_BLACKLISTED"),
  @Json(name = "IDENTIFICATION_FAILED") IDENTIFICATION_FAILED("IDENTIFICATION_FAILED");

  override fun toString(): String {
    return value
  }

  companion object {}
}
