/*
 * Scheme notification payload with a Moshi-generated adapter; notificationType is required, and
 * every other field becomes null when its JSON key is absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class NotificationSchemeDataInfo(
    @Json(name = "notificationType")
    val notificationType: NotificationTypeInfo,
    @Json(name = "messageHeader")
    val messageHeader: MessageHeaderInfo? = null,
    @Json(name = "orderUuid")
    val orderUuid: UUID? = null,
    @Json(name = "pairingUuid")
    val pairingUuid: UUID? = null,
    @Json(name = "paymentResponse")
    val paymentResponse: PaymentResponseInfo? = null,
    @Json(name = "errorKey")
    val errorKey: String? = null,
)
