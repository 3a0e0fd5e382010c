/*
 * Holds a money amount as an exact BigDecimal together with its currency string, both required in
 * JSON.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CurrencyAmountInfo(
        @Json(name = "amount") val amount: BigDecimal,
        @Json(name = "currency") val currency: String
)
