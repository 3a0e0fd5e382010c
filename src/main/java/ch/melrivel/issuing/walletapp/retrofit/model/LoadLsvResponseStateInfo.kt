/*
 * Lists the two state values read from JSON by name; toString yields that same wire text.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

enum class LoadLsvResponseStateInfo(val value: String) {
  @Json(name = "CREDIT") CREDIT("CREDIT"),
  @Json(name = "OK") OK("OK");

  override fun toString(): String {
    return value
  }

  companion object {}
}
