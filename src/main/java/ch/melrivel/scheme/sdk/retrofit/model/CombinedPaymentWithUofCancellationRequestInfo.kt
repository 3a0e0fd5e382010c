/*
 * Cancellation request for a combined payment with UOF, identified by paymentOrderUuid, with an
 * optional failureReason that defaults to null.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CombinedPaymentWithUofCancellationRequestInfo(

    @Json(name = "paymentOrderUuid")
    val paymentOrderUuid: UUID,

    @Json(name = "failureReason")
    val failureReason: PaymentCancellationFailureReasonInfo? = null
)
