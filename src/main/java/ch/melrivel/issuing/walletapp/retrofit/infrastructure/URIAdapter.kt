/*
 * Moshi adapter that maps JSON strings to URI and back.
 */
package ch.melrivel.issuing.walletapp.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.net.URI

class URIAdapter {
    /**
     * URI.create throws IllegalArgumentException on malformed syntax.
     */
    @FromJson
    fun fromJson(s: String): URI = URI.create(s)

    @ToJson
    fun toJson(uri: URI): String = uri.toString()
}
