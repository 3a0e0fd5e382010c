/*
 * Moshi adapter that converts JSON string values to BigDecimal and back.
 */
package ch.melrivel.issuing.walletapp.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

class BigDecimalAdapter {
    @FromJson
    fun fromJson(value: String): BigDecimal {
        return BigDecimal(value)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        // toPlainString avoids exponent notation, so 1E+3 is written as 1000.
        return value.toPlainString()
    }
}
