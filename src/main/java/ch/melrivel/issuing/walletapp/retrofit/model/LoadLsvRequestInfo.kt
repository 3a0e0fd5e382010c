package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 *
 * @param amount
 * @param currency
 */

@JsonClass(generateAdapter = true)
data class LoadLsvRequestInfo (

    @Json(name = "amount")
    val amount: java.math.BigDecimal,

    @Json(name = "currency")
    val currency: kotlin.String

)
