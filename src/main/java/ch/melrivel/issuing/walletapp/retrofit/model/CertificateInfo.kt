/*
 * Holds a certificate and its fingerprint as two required, non-null strings.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateInfo(
    @Json(name = "certificate")
    val certificate: String,
    @Json(name = "fingerprint")
    val fingerprint: String
)
