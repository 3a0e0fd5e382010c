/*
 * Identifies a certificate by its fingerprint and type, with a flag saying whether refreshing it
 * is mandatory; all three fields are required.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpiringCertificateIdentifierInfo(
    @Json(name = "certificateFingerprint") val certificateFingerprint: String,
    @Json(name = "certificateType") val certificateType: CertificateTypeInfo,
    @Json(name = "mandatoryRefresh") val mandatoryRefresh: Boolean
)
