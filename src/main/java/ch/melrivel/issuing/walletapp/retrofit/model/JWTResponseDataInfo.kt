package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 *
 * @param token
 * @param tokenLifetime
 */

@JsonClass(generateAdapter = true)
data class JWTResponseDataInfo (

    @Json(name = "token")
    val token: kotlin.String? = null,

    @Json(name = "tokenLifetime")
    val tokenLifetime: java.math.BigDecimal? = null

)
