/*
 * Wraps one required product code string, mapped to the JSON key code.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BnplProductInfo(
    @Json(name = "code") public val code: kotlin.String
)
