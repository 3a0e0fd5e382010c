/*
 * Request body holding one required integer, agbVersion.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTermsAndConditionsRequestInfo(@Json(name = "agbVersion") val agbVersion: Int)
