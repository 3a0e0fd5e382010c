/*
 * Request model sending a required list of string ids under "ids".
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindMessageContentsViaCmsRequestInfo(
    @Json(name = "ids") val ids: List<String>
)
