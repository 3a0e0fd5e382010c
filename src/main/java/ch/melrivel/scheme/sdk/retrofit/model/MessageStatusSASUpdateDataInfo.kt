/*
 * Carries a message status update: messageTypeId and status are required, while messageId and
 * screen default to null when omitted from JSON.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageStatusSASUpdateDataInfo(
        @Json(name = "messageTypeId")
        val messageTypeId: String,
        @Json(name = "status")
        val status: SASMessageStatusActionInfo,
        @Json(name = "messageId")
        val messageId: String? = null,
        @Json(name = "screen")
        val screen: SASMessagePlayoutScreenInfo? = null
)
