/*
 * Request body for unloading money to an IBAN; all three fields are required, and amount uses
 * BigDecimal for exact decimals.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class UnloadMoneyRequestInfo(
    @Json(name = "amount")
    val amount: BigDecimal,
    @Json(name = "currency")
    val currency: kotlin.String,
    @Json(name = "iban")
    val iban: kotlin.String,
)
