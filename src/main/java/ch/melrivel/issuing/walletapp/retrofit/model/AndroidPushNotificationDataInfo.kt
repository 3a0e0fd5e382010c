/*
 * Holds the data part of a push message: optional issuer and scheme payloads plus title and body,
 * all null by default, with a generated Moshi adapter.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidPushNotificationDataInfo constructor(

    @Json(name = "issuerNotificationData")
    val issuerNotificationData: PushNotificationIssuerDataInfo? = null,

    @Json(name = "schemeNotificationData")
    val schemeNotificationData: PushNotificationSchemeDataInfo? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "body")
    val body: String? = null,

    )
