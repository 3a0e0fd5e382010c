/*
 * Enumerates lock-flow values matched in JSON by their @Json names; each constant holds the same
 * text in value, which toString returns as the wire form.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class LockFlowInfo(val value: String) {
  @Json(name = "ADDRESS_WRONG") ADDRESS_WRONG("ADDRESS_WRONG"),
  @Json(name = "IDENTIFICATION_DECLINED") IDENTIFICATION_DECLINED("IDENTIFICATION_DECLINED"),
  @Json(name = "SURNAME_WRONG") SURNAME_WRONG("SURNAME_WRONG"),
  @Json(name = "FIRST_IDENTIFICATION") FIRST_IDENTIFICATION("FIRST_IDENTIFICATION"),
  @Json(name = "RE_IDENTIFICATION") RE_IDENTIFICATION("RE_IDENTIFICATION");

  override fun toString(): String {
    return value
  }

  companion object {}
}
