/*
 * Holds the order UUID returned by a P2P status update, which is required and non-null when read.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class P2PUpdateStatusResponseInfo(
    @param:Json(name = "orderUuid") val orderUuid: UUID
)
