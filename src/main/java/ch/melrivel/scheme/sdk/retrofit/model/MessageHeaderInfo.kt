/*
 * Holds the optional notification UUID from the notificationUuid JSON key, null when the key is
 * absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class MessageHeaderInfo(
        @Json(name = "notificationUuid")
        val notificationUuid: UUID? = null
)
