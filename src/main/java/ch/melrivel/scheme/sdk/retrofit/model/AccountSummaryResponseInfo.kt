/*
 * Immutable account summary response that Moshi maps with a generated adapter. The confirmation
 * limit and peer-to-peer settings are required. The two summary objects are optional and become
 * null when the JSON omits them.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSummaryResponseInfo (

    @Json(name = "automaticConfirmationLimit")
    val automaticConfirmationLimit: CurrencyAmountInfo,

    @Json(name = "p2pSettings")
    val p2pSettings: P2PSettingsResponseInfo,

    @Json(name = "obneVanSummary")
    val obneVanSummary: ObneVanSummaryInfo? = null,

    @Json(name = "challengesSummary")
    val challengesSummary: ChallengesSummaryInfo? = null

)
