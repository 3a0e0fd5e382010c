/*
 * Holds the reply to cancelling a Uof registration: the order's state and its UUID, both required
 * and bound to same-named JSON keys.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class CancelUofRegistrationStatusResponseInfo(

    @Json(name = "orderState")
    val orderState: UofRegistrationOrderStateInfo,

    @Json(name = "orderUuid")
    val orderUuid: UUID
)
