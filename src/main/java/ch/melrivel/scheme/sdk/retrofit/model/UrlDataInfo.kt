/*
 * Holds a required url string plus four optional merchant fields, two of them UUIDs, each
 * defaulting to null when absent from JSON.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class UrlDataInfo(

    @Json(name = "url")
    val url: String,

    @Json(name = "merchantUuid")
    val merchantUuid: UUID? = null,

    @Json(name = "merchantName")
    val merchantName: String? = null,

    @Json(name = "branchName")
    val branchName: String? = null,

    @Json(name = "merchantLogoUuid")
    val merchantLogoUuid: UUID? = null,
)
