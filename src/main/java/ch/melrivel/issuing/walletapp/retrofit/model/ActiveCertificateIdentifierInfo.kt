/*
 * Pairs a certificate fingerprint string with its CertificateTypeInfo. Both are non-null and
 * required in JSON.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCertificateIdentifierInfo(
    @Json(name = "certificateFingerprint")
    val certificateFingerprint: String,
    @Json(name = "certificateType")
    val certificateType: CertificateTypeInfo
)
