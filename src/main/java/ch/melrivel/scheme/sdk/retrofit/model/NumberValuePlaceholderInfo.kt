/*
 * Holds one numeric placeholder: its name, value, formatting style, currency code and
 * fraction-digit bounds.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use NumberValuePlaceholderInfoJsonAdapter; every property
 * defaults to null, so any subset of keys builds an instance.
 */
@JsonClass(generateAdapter = true)
data class NumberValuePlaceholderInfo(
    @Json(name = "name")
    val name: kotlin.String? = null,
    @Json(name = "value")
    val value: java.math.BigDecimal? = null,
    @Json(name = "style")
    val style: NumberValuePlaceholderStyleInfo? = null,
    @Json(name = "currencyCode")
    val currencyCode: kotlin.String? = null,
    @Json(name = "maximumFractionDigits")
    val maximumFractionDigits: kotlin.Int? = null,
    @Json(name = "minimumFractionDigits")
    val minimumFractionDigits: kotlin.Int? = null
)
