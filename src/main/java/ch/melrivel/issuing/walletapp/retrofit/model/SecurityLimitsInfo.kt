/*
 * A required BigDecimal limit amount and currency string, read and written by Moshi under keys
 * equal to the property names.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class SecurityLimitsInfo(
    @Json(name = "confirmLimitAmount")
    public val confirmLimitAmount: BigDecimal,
    @Json(name = "limitsCurrency")
    public val limitsCurrency: String,
)
