/*
 * Moshi-mapped request with a required confirmation PIN and an optional cancelled flag defaulting
 * to null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileNumberConfirmRequestInfo(
    @param:Json(name = "confirmationPin") val confirmationPin: String,
    @param:Json(name = "cancelled") val cancelled: Boolean? = null
)
