package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Partner bank details including the name of the merchant, the logo for that merchant and the partner bank link state
 */
@JsonClass(generateAdapter = true)
data class PartnerBankResponseInfo(

    @Json(name = "merchantUuid")
    val merchantUuid: UUID? = null,

    @Json(name = "merchantName")
    val merchantName: String? = null,

    @Json(name = "branchName")
    val branchName: String? = null,

    @Json(name = "merchantLogoUuid")
    val merchantLogoUuid: UUID? = null,

    @Json(name = "partnerBankType")
    val partnerBankType: PartnerBankTypeInfo? = null,

    @Json(name = "bankConnectionState")
    val bankConnectionState: BankConnectionStateInfo? = null

)
