/*
 * Holds the account fields mapped to JSON. All four are non-null and have no defaults, so every
 * key is required when reading.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountResponseInfo(
    @Json(name = "balance")
    val balance: CurrencyAmountInfo,
    @Json(name = "clientCategory")
    val clientCategory: ClientCategoryInfo,
    @Json(name = "language")
    val language: String,
    @Json(name = "trackingEnabled")
    val trackingEnabled: TrackingEnabledInfo
)
