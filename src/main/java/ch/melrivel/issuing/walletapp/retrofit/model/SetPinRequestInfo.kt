/*
 * Request body for setting a PIN, encoded by a generated Moshi adapter; only newPin is required,
 * and the other four fields are null when absent.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPinRequestInfo(
    @Json(name = "newPin")
    val newPin: kotlin.String,
    @Json(name = "oldPin")
    val oldPin: kotlin.String? = null,
    @Json(name = "securityContactEmail")
    val securityContactEmail: kotlin.String? = null,
    @Json(name = "signingCert")
    val signingCert: CertificateInfo? = null,
    @Json(name = "caCert")
    val caCert: CertificateInfo? = null,
)
