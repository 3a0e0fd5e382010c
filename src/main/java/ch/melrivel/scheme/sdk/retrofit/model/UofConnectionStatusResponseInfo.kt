/*
 * Holds a connection status: a required state constant and the connection UUID, both non-null and
 * without defaults.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class UofConnectionStatusResponseInfo(
  @Json(name = "state")
  val state: UofConnectionStateInfo,
  @Json(name = "connectionUuid")
  val connectionUuid: UUID
)
