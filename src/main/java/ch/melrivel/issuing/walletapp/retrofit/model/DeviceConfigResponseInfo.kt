/*
 * Device configuration returned by the server; each of the three parts may be absent or null and
 * then defaults to null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceConfigResponseInfo(
        @Json(name = "expiringCertificates") val expiringCertificates: List<ExpiringCertificateIdentifierInfo>? = null,
        @Json(name = "activeCertificatesFingerprints")
        val activeCertificatesFingerprints: List<ActiveCertificateIdentifierInfo>? = null,
        @Json(name = "securityLimits") val securityLimits: SecurityLimitsInfo? = null
)
