package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The data used to construct the notification which are shown on an Android device.
 */
@JsonClass(generateAdapter = true)
data class AndroidNotificationDataInfo (

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "body")
    val body: String? = null,

    @Json(name = "schemeNotificationData")
    val schemeNotificationData: NotificationSchemeDataInfo? = null,

    @Json(name = "issuerNotificationData")
    val issuerNotificationData: NotificationIssuerDataInfo? = null

)
