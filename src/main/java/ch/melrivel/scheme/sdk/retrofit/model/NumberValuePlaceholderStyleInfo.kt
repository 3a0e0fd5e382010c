/*
 * Enumerates the formatting styles a NumberValuePlaceholderInfo can carry; each constant's JSON
 * name and toString both equal its value string.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.Json

enum class NumberValuePlaceholderStyleInfo(val value: String) {
    @Json(name = "NONE")
    NONE("NONE"),
    @Json(name = "DECIMAL")
    DECIMAL("DECIMAL"),
    @Json(name = "CURRENCY")
    CURRENCY("CURRENCY"),
    @Json(name = "PERCENT")
    PERCENT("PERCENT"),;

    companion object {
    }

    override fun toString(): String = value
}
