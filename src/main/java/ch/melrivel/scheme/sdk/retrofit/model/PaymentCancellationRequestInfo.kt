/*
 * Body of a payment cancellation request. All three fields default to null, so the JSON adapter
 * must handle omitted keys through the default-argument constructor.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class PaymentCancellationRequestInfo(
    @Json(name = "orderUuid")
    val orderUuid: UUID? = null,

    @Json(name = "pairingUuid")
    val pairingUuid: UUID? = null,

    @Json(name = "failureReason")
    val failureReason: PaymentCancellationFailureReasonInfo? = null
)
