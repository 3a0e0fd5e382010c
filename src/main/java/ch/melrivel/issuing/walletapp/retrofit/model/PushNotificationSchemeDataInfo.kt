package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Scheme data of a push notification. The notificationType is mandatory.
 */
@JsonClass(generateAdapter = true)
data class PushNotificationSchemeDataInfo(
    /**
     * Push notification generic content type.
     */
    @Json(name = "notificationType") val notificationType: PushNotificationSchemeDataTypeInfo,
    /**
     * Further header information about the message
     * Required: no
     */
    @Json(name = "messageHeader") val messageHeader: PushNotificationMessageHeaderInfo? = null,
    /**
     * UUID of the order
     * Required: no
     */
    @Json(name = "orderUuid") val orderUuid: UUID? = null,
)
