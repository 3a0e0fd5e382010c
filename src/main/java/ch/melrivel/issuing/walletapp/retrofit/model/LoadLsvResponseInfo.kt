package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 *
 * @param maxAmount
 * @param maxAmountCurrency
 * @param state
 */

@JsonClass(generateAdapter = true)
data class LoadLsvResponseInfo (

    @Json(name = "maxAmount")
    val maxAmount: kotlin.Double? = null,

    @Json(name = "maxAmountCurrency")
    val maxAmountCurrency: kotlin.String? = null,

    @Json(name = "state")
    val state: LoadLsvResponseStateInfo? = null

)
