/*
 * Groups optional placeholder lists by value kind (date, number, string), and each list defaults
 * to null when its JSON key is absent.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariablePlaceHoldersInfo(
    @Json(name = "dateValues")
    val dateValues: List<DateValuePlaceholderInfo>? = null,
    @Json(name = "numberValues")
    val numberValues: List<NumberValuePlaceholderInfo>? = null,
    @Json(name = "stringValues")
    val stringValues: List<StringValuePlaceholderInfo>? = null,
)
