/*
 * Response extras holding one required status, read from the JSON key "status".
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppLinkResponseExtrasInfo(
    @Json(name = "status") val status: AppLinkResultInfo,
)
