package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties default to null, so an empty object yields an instance with neither a state nor
 * a polling interval.
 */
@JsonClass(generateAdapter = true)
data class MonitorUofRegistrationResponseInfo(
  /**
   * The current UofConnectionRegistrationState.
   */
  @Json(name = "uofConnectionRegistrationState")
  val uofConnectionRegistrationState: UofConnectionRegistrationStateResponseInfo? = null,
  /**
   * The polling interval to poll the next status information.
   */
  @Json(name = "pollingInterval")
  val pollingInterval: Int? = null
)
