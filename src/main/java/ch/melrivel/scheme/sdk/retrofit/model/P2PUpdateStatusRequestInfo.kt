/*
 * Carries a required P2PActionInfo state and an optional message, which defaults to null when
 * omitted.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class P2PUpdateStatusRequestInfo(
    @param:Json(name = "state") val state: P2PActionInfo,
    @param:Json(name = "message") val message: String? = null
)
