package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The aps section of the iOS remote notification message
 */
@JsonClass(generateAdapter = true)
internal data class IosApsInfo(
    @Json(name = "alert")
    val alert: MessageContentInfo? = null,

    @Json(name = "category")
    val category: String? = null,

    @Json(name = "content-available")
    val contentAvailable: Int? = null
)
