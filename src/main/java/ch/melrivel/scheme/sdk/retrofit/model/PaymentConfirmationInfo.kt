/*
 * Moshi model of a payment confirmation. The order UUID, amount, reservation date, signature and
 * certificate fingerprint must be supplied, while financialAccountId falls back to null when left
 * out.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class PaymentConfirmationInfo(
    @Json(name = "orderUuid")
    val orderUuid: UUID,

    @Json(name = "amount")
    val amount: CurrencyAmountInfo,

    @Json(name = "reservationDate")
    val reservationDate: String,

    @Json(name = "signature")
    val signature: String,

    @Json(name = "certificateFingerprint")
    val certificateFingerprint: String,

    @Json(name = "financialAccountId")
    val financialAccountId: String? = null
)
