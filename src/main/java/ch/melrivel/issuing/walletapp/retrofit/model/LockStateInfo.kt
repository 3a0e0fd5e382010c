/*
 * Enumerates the four lock states as JSON strings, from UNLOCKED to CLOSED; toString returns the
 * wire text held in value.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class LockStateInfo(val value: String) {
  @Json(name = "UNLOCKED") UNLOCKED("UNLOCKED"),
  @Json(name = "ACCOUNT_LOCKED") ACCOUNT_LOCKED("ACCOUNT_LOCKED"),
  @Json(name = "PIN_RESET_LOCKED") PIN_RESET_LOCKED("PIN_RESET_LOCKED"),
  @Json(name = "CLOSED") CLOSED("CLOSED");

  override fun toString(): String {
    return value
  }

  companion object {}
}
