/*
 * Carries two required token objects, which have no defaults, and optional category, lock,
 * identification, text-key and version fields that default to null. Moshi maps each property to
 * the JSON name shown. An absent optional field stays null, while an absent token leaves no value
 * for a non-null parameter.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationResponseInfo(
    @Json(name = "shortLivedToken") val shortLivedToken: JWTResponseDataInfo,
    @Json(name = "longLivedToken") val longLivedToken: JWTResponseDataInfo,
    @Json(name = "category") val category: ClientCategoryInfo? = null,
    @Json(name = "lockState") val lockState: LockStateInfo? = null,
    @Json(name = "lockReason") val lockReason: LockReasonInfo? = null,
    @Json(name = "identificationState") val identificationState: IdentificationStateInfo? = null,
    @Json(name = "lockFlow") val lockFlow: LockFlowInfo? = null,
    @Json(name = "lockHeaderKey") val lockHeaderKey: String? = null,
    @Json(name = "lockBodyKey") val lockBodyKey: String? = null,
    @Json(name = "lockButtonKey") val lockButtonKey: String? = null,
    @Json(name = "agbVersion") val agbVersion: Int? = null,
    @Json(name = "currentAgbVersion") val currentAgbVersion: Int? = null,
    @Json(name = "customerVersion") val customerVersion: Int? = null,
)
