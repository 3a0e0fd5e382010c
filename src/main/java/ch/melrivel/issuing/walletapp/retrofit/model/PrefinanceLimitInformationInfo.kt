/*
 * Holds a maximum prefinanced amount as BigDecimal and a currency string; both are non-null with
 * no defaults.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PrefinanceLimitInformationInfo(

    @Json(name = "maxPrefinancedAmount")
    val maxPrefinancedAmount: BigDecimal,

    @Json(name = "currency")
    val currency: String

)
