package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The iOS remote notification message
 */
@JsonClass(generateAdapter = true)
internal data class IosNotificationInfo(
    @Json(name = "aps")
    val aps: IosApsInfo,

    @Json(name = "schemeNotificationData")
    val schemeNotificationData: NotificationSchemeDataInfo? = null,

    @Json(name = "issuerNotificationData")
    val issuerNotificationData: NotificationIssuerDataInfo? = null
)
