/*
 * Pairs required document content with an optional content reference, which defaults to null when
 * it is absent from JSON.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class P2PAttachmentInfo (
    @Json(name = "content")
    val content: SmartphoneOrderDocumentInfo,

    @Json(name = "contentReference")
    val contentReference: ContentReferenceInfo? = null
)
