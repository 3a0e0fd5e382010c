/*
 * Holds a payment confirmation for JSON exchange through Moshi: order UUID, amount, reservation
 * date, signature and certificate fingerprint are required, while the account id and the list of
 * extra authentication strings are optional.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Kotlin callers may omit the last two fields, which then default to null.
 */
@JsonClass(generateAdapter = true)
data class PaymentConfirmationWithAdditionalAuthenticationInfo(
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
    val financialAccountId: String? = null,

    @Json(name = "additionalAuthentication")
    val additionalAuthentication: List<String>? = null
)
