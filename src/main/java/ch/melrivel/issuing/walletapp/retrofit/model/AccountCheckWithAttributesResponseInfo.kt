/*
 * Response body that holds the account check result, read from the accountCheckResult JSON
 * property as an AccountCheckResultInfo.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountCheckWithAttributesResponseInfo(

    @Json(name = "accountCheckResult")
    val accountCheckResult: AccountCheckResultInfo
)
