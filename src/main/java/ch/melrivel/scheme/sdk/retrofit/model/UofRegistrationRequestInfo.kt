/*
 * Carries a registration request: a signature certificate and its fingerprint as strings, creation
 * and expiration timestamps with offsets, and an order UUID, all required because no parameter has
 * a default.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.util.UUID

@JsonClass(generateAdapter = true)
data class UofRegistrationRequestInfo(
  @Json(name = "signatureCertificate")
  val signatureCertificate: String,
  @Json(name = "signatureCertificateFingerprint")
  val signatureCertificateFingerprint: String,
  @Json(name = "creationDate")
  val creationDate: OffsetDateTime,
  @Json(name = "expirationDate")
  val expirationDate: OffsetDateTime,
  @Json(name = "orderUuid")
  val orderUuid: UUID
)
