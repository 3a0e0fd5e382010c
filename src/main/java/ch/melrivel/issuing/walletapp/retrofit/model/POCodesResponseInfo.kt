/*
 * Moshi-mapped response whose codeInfoList of CityWithPoCodeInfo entries is null when absent.
 */
package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class  POCodesResponseInfo(
    @Json(name = "codeInfoList") val codeInfoList: List<CityWithPoCodeInfo>? = null
)
