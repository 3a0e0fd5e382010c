/*
 * Response carrying a required registration state plus an optional connection that defaults to
 * null when the JSON omits it.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UofConnectionRegistrationStateResponseInfo(

    @Json(name = "registrationState")
    val registrationState: UofConnectionRegistrationStateInfo,

    @Json(name = "connection")
    val connection: UofConnectionResponseInfo? = null

)
