/*
 * Holds a notification button's text and link, both optional and null when absent from the JSON.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PushNotificationMessageButtonInfo(
    @Json(name = "text")
    public val text: String? = null,
    @Json(name = "link")
    public val link: String? = null,
)
