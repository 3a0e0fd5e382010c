/*
 * Immutable value parsed from JSON by Moshi; each @Json key equals its property name, and only
 * contactEmail may be null or omitted, defaulting to null.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SecurityDataResponseInfo(
    @Json(name = "confirmLimitAmount")
    public val confirmLimitAmount: String,
    @Json(name = "limitsCurrency")
    public val limitsCurrency: String,
    @Json(name = "pinStatus")
    public val pinStatus: SecurityPinStatusInfo,
    @Json(name = "contactEmail")
    public val contactEmail: String? = null,
)
