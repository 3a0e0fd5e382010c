/*
 * Holds a notification's title and body, both optional and null when absent from the JSON.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PushNotificationMessageContentInfo(
    @Json(name = "title")
    public val title: String? = null,
    @Json(name = "body")
    public val body: String? = null,
)
