package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json

/**
 *  Possible values:
 *
 *  - CA: Certificate authority
 *  - SIGNING_USER: Signing user
 */
enum class CertificateTypeInfo(val value: String) {
    @Json(name = "CA")
    CA("CA"),
    @Json(name = "SIGNING_USER")
    SIGNING_USER("SIGNING_USER");

    /**
     * toString returns the wire value, so string interpolation yields the same text as the JSON.
     */
    override fun toString() = value

    companion object
}
