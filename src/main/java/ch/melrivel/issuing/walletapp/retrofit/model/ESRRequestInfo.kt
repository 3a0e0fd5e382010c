/*
 * Request body carrying one required email, read and written by its paired Moshi adapter.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ESRRequestInfo(
    @Json(name = "email") val email: String
)
