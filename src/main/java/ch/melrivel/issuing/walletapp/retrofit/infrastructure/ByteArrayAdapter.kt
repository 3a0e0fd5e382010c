/*
 * Maps JSON strings to byte arrays and back by encoding and decoding the text with
 * CharsetHolder.charset. Both directions read that same charset.
 */
package ch.melrivel.issuing.walletapp.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import util.CharsetHolder

class ByteArrayAdapter {
    @FromJson
    fun fromJson(data: String): ByteArray {
        return data.toByteArray(CharsetHolder.charset)
    }

    @ToJson
    fun toJson(data: ByteArray): String {
        return String(data, CharsetHolder.charset)
    }
}
