/*
 * Moshi adapter that carries URIs as JSON strings; URI.create throws IllegalArgumentException on
 * text that is not a valid URI.
 */
package ch.melrivel.scheme.sdk.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.net.URI

internal class URIAdapter {

    @ToJson
    fun toJson(uri: URI): String = uri.toString()

    @FromJson
    fun fromJson(s: String): URI = URI.create(s)
}
