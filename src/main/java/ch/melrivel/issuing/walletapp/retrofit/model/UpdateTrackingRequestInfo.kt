/*
 * Request body with one required field, trackingEnabled, of type TrackingEnabledInfo.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTrackingRequestInfo(
    @Json(name = "trackingEnabled") val trackingEnabled: TrackingEnabledInfo
)
