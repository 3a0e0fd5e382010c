/*
 * Carries the batch of message status updates, sent as one JSON object under items.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SASMessagesUpdateRequestInfo(
    @Json(name = "items")
    val items: List<MessageStatusSASUpdateDataInfo>
)
