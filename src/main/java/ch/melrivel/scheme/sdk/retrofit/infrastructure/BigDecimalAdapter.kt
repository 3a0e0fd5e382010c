/*
 * Moshi adapter that writes BigDecimal values as plain-notation JSON strings, with no exponent,
 * and parses them back from strings.
 */
package ch.melrivel.scheme.sdk.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

internal class BigDecimalAdapter {

    @ToJson
    fun toJson(value: BigDecimal): String = value.toPlainString()

    @FromJson
    fun fromJson(value: String): BigDecimal = BigDecimal(value)
}
