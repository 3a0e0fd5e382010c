/*
 * Moshi adapter that turns byte arrays into JSON strings and back, decoding and encoding both ways
 * with the shared CharsetHolder charset.
 */
package ch.melrivel.scheme.sdk.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import util.CharsetHolder

internal class ByteArrayAdapter {

    @ToJson
    fun toJson(data: ByteArray): String = String(data, CharsetHolder.charset)

    @FromJson
    fun fromJson(data: String): ByteArray = data.toByteArray(CharsetHolder.charset)
}
