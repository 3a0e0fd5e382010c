/*
 * Request pairing a replacing certificate with the fingerprint of the expiring one; both fields
 * are required and non-null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReplaceDeviceCertificateRequestTypeInfo(
    @Json(name = "replacingCertificate")
    val replacingCertificate: ReplacingCertificateTypeInfo,
    @Json(name = "expiringCertificateFingerprint")
    val expiringCertificateFingerprint: String
)
