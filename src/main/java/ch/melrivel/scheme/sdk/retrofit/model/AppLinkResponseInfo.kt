/*
 * Response counterpart of AppLinkRequestInfo with the same four JSON keys, where extras holds a
 * status instead of a code.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppLinkResponseInfo(
    @Json(name = "app_action_type") val appActionType: AppLinkTypeInfo,
    @Json(name = "extras") val extras: AppLinkResponseExtrasInfo,
    @Json(name = "referer_app_link") val refererAppLink: AppLinkRefererInfo,
    @Json(name = "version") val version: String,
)
