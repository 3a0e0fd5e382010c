/*
 * Holds an optional push alert title and body; both default to null when absent.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AndroidPushNotificationAlertInfo(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "body")
    val body: String? = null
)
