/*
 * Request model sent as a JSON object with four required, non-null members under the @Json keys;
 * Moshi codegen supplies its adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AppLinkRequestInfo(
    @Json(name = "app_action_type") val appActionType: AppLinkTypeInfo,
    @Json(name = "extras") val extras: AppLinkRequestExtrasInfo,
    @Json(name = "referer_app_link") val refererAppLink: AppLinkRefererInfo,
    @Json(name = "version") val version: String,
)
