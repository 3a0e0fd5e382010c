/*
 * Moshi adapter that maps JSON strings to BigInteger and writes them back as base-10 digits.
 */
package ch.melrivel.issuing.walletapp.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigInteger

class BigIntegerAdapter {
    @FromJson
    fun fromJson(value: String): BigInteger {
        // Text that is not an integer throws NumberFormatException.
        return BigInteger(value)
    }

    @ToJson
    fun toJson(value: BigInteger): String {
        return value.toString()
    }
}
