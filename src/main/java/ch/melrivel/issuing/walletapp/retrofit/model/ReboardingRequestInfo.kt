/*
 * Request body whose seven fields map one to one onto JSON keys of the same names; only
 * securityContact may be omitted or null, defaulting to null, and both certificates are nested
 * CertificateInfo objects.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReboardingRequestInfo(
    @Json(name = "deviceId")
    val deviceId: String,
    @Json(name = "oldPhoneNumber")
    val oldPhoneNumber: String,
    @Json(name = "newPhoneNumber")
    val newPhoneNumber: String,
    @Json(name = "pin")
    val pin: String,
    @Json(name = "caCert")
    val caCert: CertificateInfo,
    @Json(name = "signingCert")
    val signingCert: CertificateInfo,
    @Json(name = "securityContact")
    val securityContact: String? = null
)
