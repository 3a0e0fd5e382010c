/*
 * Describes the JSON request body as ten required, non-null properties: device and OS details, two
 * certificate objects, a PIN and a phone number. Each property maps to the JSON key of the same
 * name.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePrivateCustomerRequestInfo(
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "os") val os: OSTypeInfo,
    @Json(name = "clientVersion") val clientVersion: String,
    @Json(name = "phoneModel") val phoneModel: String,
    @Json(name = "osVersion") val osVersion: String,
    @Json(name = "signingCert") val signingCert: CertificateInfo,
    @Json(name = "phoneFamily") val phoneFamily: String,
    @Json(name = "caCert") val caCert: CertificateInfo,
    @Json(name = "pin") val pin: String,
    @Json(name = "phoneNumber") val phoneNumber: String
)
