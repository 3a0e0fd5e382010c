/*
 * Models the whole push message: recipient string, alert part and data part, each optional and
 * null when absent from the JSON.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidPushNotificationInfo constructor(
    @Json(name = "to")
    val to: String? = null,

    @Json(name = "notification")
    val notification: AndroidPushNotificationAlertInfo? = null,

    @Json(name = "data")
    val data: AndroidPushNotificationDataInfo? = null
)
