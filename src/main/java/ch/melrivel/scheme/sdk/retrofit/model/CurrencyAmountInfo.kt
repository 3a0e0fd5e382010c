/*
 * Holds a BigDecimal amount and a currency string, read and written by a generated Moshi adapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class CurrencyAmountInfo(
  @Json(name = "amount")
  public val amount: BigDecimal,
  @Json(name = "currency")
  internal val currency: String
)
