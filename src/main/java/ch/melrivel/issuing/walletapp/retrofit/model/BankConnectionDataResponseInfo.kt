/*
 * Holds a response's bank connection details, with every field optional and defaulting to null, so
 * a JSON object lacking any of them still parses.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class BankConnectionDataResponseInfo(
    @Json(name = "bankConnectionState")
    val bankConnectionState: BankConnectionStateInfo? = null,

    @Json(name = "branchName")
    val branchName: String? = null,

    @Json(name = "iban")
    val iban: String? = null,

    @Json(name = "maxAmount")
    val maxAmount: Double? = null,

    @Json(name = "maxAmountCurrency")
    val maxAmountCurrency: String? = null,

    @Json(name = "merchantLogoUuid")
    val merchantLogoUuid: UUID? = null,

    @Json(name = "merchantName")
    val merchantName: String? = null,

    @Json(name = "merchantUuid")
    val merchantUuid: UUID? = null
)
