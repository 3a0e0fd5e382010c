/*
 * Models the JSON reply to a group request: a group UUID and a list of responses, both required.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class P2PGroupRequestMoneyResponseInfo(
    @Json(name = "groupUuid")
    val groupUuid: UUID,
    @Json(name = "p2pResponses")
    val p2pResponses: List<P2PRequestMoneyResponseInfo>
)
