/*
 * Wraps an optional list of beacon entries, which defaults to null when the key is absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartBeaconModuleInfo(
    @Json(name = "smartbeaconInfoList")
    val smartbeaconInfoList: List<SmartbeaconInfoInfo>? = null
)
