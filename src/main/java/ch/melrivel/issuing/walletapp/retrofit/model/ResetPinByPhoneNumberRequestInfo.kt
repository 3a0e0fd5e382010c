/*
 * Carries one required phoneNumber string, serialized under the same JSON name.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
public data class ResetPinByPhoneNumberRequestInfo(
  @Json(name = "phoneNumber")
  public val phoneNumber: String,
)
