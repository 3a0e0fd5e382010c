/*
 * Describes loading options as a Moshi model: canLoadEvoucher must be present in JSON, while the
 * other three fields fall back to null when absent.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoadingOptionsResponseInfo(
    @Json(name = "canLoadEvoucher")
    val canLoadEvoucher: Boolean,
    @Json(name = "lsvStatus")
    val lsvStatus: LSVStateInfo? = null,
    @Json(name = "partnerBanks")
    val partnerBanks: List<PartnerBankResponseInfo>? = null,
    @Json(name = "connection")
    val connection: PartnerBankResponseInfo? = null
)
