/*
 * Carries a required QrTypeInfo identifier and five optional payload objects that default to null,
 * each mapped to a JSON key of the same name. Moshi converts it through the generated
 * QrCodeProcessingResponseInfoJsonAdapter.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QrCodeProcessingResponseInfo(

    @Json(name = "identifier")
    val identifier: QrTypeInfo,

    @Json(name = "initiatePayment")
    val initiatePayment: PaymentInformationResponseInfo? = null,

    @Json(name = "uofRegistration")
    val uofRegistration: UofRegistrationResponseInfo? = null,

    @Json(name = "combinedPaymentUof")
    val combinedPaymentUof: CombinedPaymentUofResponseInfo? = null,

    @Json(name = "campaigning")
    val campaigning: CampaigningResponseInfo? = null,

    @Json(name = "url")
    val url: UrlDataInfo? = null,

)
