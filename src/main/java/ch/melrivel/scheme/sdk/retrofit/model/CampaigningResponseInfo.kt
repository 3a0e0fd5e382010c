/*
 * Describes a campaign outcome with four optional fields, each defaulting to null, so any subset
 * of the JSON keys, including none, yields an instance.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CampaigningResponseInfo(
    @Json(name = "campaignLink") public val campaignLink: kotlin.String? = null,
    @Json(name = "campaignLinkText") public val campaignLinkText: kotlin.String? = null,
    @Json(name = "operationStatus") public val operationStatus: CampaigningResponseOperationStatusInfo? = null,
    @Json(name = "message") public val message: kotlin.String? = null
)
