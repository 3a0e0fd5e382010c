/*
 * Holds a JSON payload of a reservation date, a signature and a certificate fingerprint, plus an
 * optional account id, a message, and sender and receiver names.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter, so JSON without any of the three non-null strings fails to parse,
 * while absent optional fields take their null defaults.
 */
@JsonClass(generateAdapter = true)
data class P2PAcceptRequestMoneyRequestInfo(
    @Json(name = "reservationDate")
    val reservationDate: String,
    /* Signature */
    @Json(name = "signature")
    val signature: String,
    /* Fingerprint of the certificate */
    @Json(name = "certificateFingerprint")
    val certificateFingerprint: String,
    /* Financial account identification */
    @Json(name = "financialAccountId")
    val financialAccountId: String? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "moneySender")
    val moneySender: NameInfo? = null,
    @Json(name = "moneyReceiver")
    val moneyReceiver: NameInfo? = null
) {
}
