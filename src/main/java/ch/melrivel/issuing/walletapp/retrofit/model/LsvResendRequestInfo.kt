/*
 * Moshi-mapped request model with one optional email field, defaulting to null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LsvResendRequestInfo(
    @param:Json(name = "email") val email: String? = null)
