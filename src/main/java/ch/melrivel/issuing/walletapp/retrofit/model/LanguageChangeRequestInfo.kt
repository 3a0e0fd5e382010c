package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 *
 * @param language
 */

@JsonClass(generateAdapter = true)
data class LanguageChangeRequestInfo (

    @Json(name = "language")
    val language: kotlin.String

)
