package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal

/**
 * Error details for a close account request
 */
@JsonClass(generateAdapter = true)
data class CloseAccountErrorResultInfo(
    @Json(name = "accountBalance")
    val accountBalance: BigDecimal,

    @Json(name = "closeAccountDaysToWait")
    val closeAccountDaysToWait: Int
)
