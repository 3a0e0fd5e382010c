/*
 * Holds a certificate, its fingerprint and its type, all required, each mapped to the JSON name
 * given in its annotation.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true,
)
public data class ReplacingCertificateTypeInfo(
  @Json(name = "certificate")
  public val certificate: String,
  @Json(name = "certificateFingerprint")
  public val certificateFingerprint: String,
  @Json(name = "certificateType")
  public val certificateType: CertificateTypeInfo,
)
