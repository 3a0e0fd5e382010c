/*
 * Holds one outgoing network request log with its id, method, URL, headers, body, date and source.
 * toHashMap turns it into a string-keyed HashMap, and fromHashMap rebuilds it from one. The URL is
 * kept as a URL object but stored as its string form.
 */
package com.selletro.selletro_core.logging

import com.selletro.selletro_core.utils.ISO8601DateFormatter
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException
import java.util.Date

data class NetworkRequestLog(
    val requestId: String,
    val httpMethod: String?,
    val url: URL,
    val headers: Map<String, String>,
    val body: String?,
    override val date: Date = Date(),
    override var source: Log.Source? = null,
) : Log {
    companion object {
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_HTTP_METHOD = "method"
        private const val KEY_URL = "url"
        private const val KEY_HEADERS = "headers"
        private const val KEY_BODY = "body"

        /**
         * requestId, url, headers and date are required: getValue throws when a key is absent. The
         * URL constructor throws MalformedURLException on a bad string. A headers value that is
         * null or not a map becomes an empty map. Method and body may be missing and then come
         * back as null.
         */
        @Throws(MalformedURLException::class, ParseException::class)
        fun fromHashMap(hashMap: HashMap<String, Any?>): NetworkRequestLog {
            return NetworkRequestLog(
                requestId = hashMap.getValue(KEY_REQUEST_ID) as String,
                httpMethod = hashMap[KEY_HTTP_METHOD] as? String,
                url = URL(hashMap.getValue(KEY_URL) as String),
                headers = hashMap.getValue(KEY_HEADERS) as? Map<String, String> ?: emptyMap(),
                body = hashMap[KEY_BODY] as? String,
                date = ISO8601DateFormatter.date(hashMap.getValue(Log.KEY_DATE) as String),
                source = (hashMap[Log.KEY_SOURCE] as? String)?.let { Log.Source.valueOf(it) },
            )
        }
    }

    override val type: Log.Type
        get() = Log.Type.NETWORK_REQUEST

    /**
     * Headers are always written, even when empty, so fromHashMap's required headers lookup can
     * read this map back.
     */
    override fun toHashMap(): HashMap<String, Any?> {
        val result: HashMap<String, Any?> = hashMapOf(
            Log.KEY_DATE to ISO8601DateFormatter.string(date),
            Log.KEY_TYPE to type.name,
            KEY_REQUEST_ID to requestId,
            KEY_URL to url.toString(),
            KEY_HEADERS to headers,
        )
        // Null method, body and source are left out rather than stored as null. fromHashMap reads
        // them with optional lookups, so a missing key comes back as null.
        httpMethod?.let {
            result[KEY_HTTP_METHOD] = it
        }
        body?.let {
            result[KEY_BODY] = it
        }
        source?.let {
            result[Log.KEY_SOURCE] = it.name
        }
        return result
    }
}
