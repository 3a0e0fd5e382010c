/*
 * Moshi adapter that carries BigInteger values as decimal JSON strings; text that is not an
 * integer makes the BigInteger constructor throw NumberFormatException.
 */
package ch.melrivel.scheme.sdk.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigInteger

internal class BigIntegerAdapter {

    @ToJson
    fun toJson(value: BigInteger): String = value.toString()

    @FromJson
    fun fromJson(value: String): BigInteger = BigInteger(value)
}
