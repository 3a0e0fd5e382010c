/*
 * Records one HTTP response as a log entry and converts it to and from a string-keyed map.
 * toHashMap writes the date as ISO 8601 text and the duration as a three-decimal string, and
 * fromHashMap parses both back, so the two methods must keep matching keys and formats. Optional
 * fields are written only when non-null, and reading tolerates their absence.
 */
package com.selletro.selletro_core.logging

import com.selletro.selletro_core.logging.Log.Companion.KEY_DATE
import com.selletro.selletro_core.logging.Log.Companion.KEY_SOURCE
import com.selletro.selletro_core.logging.Log.Companion.KEY_TYPE
import com.selletro.selletro_core.logging.Log.Source
import com.selletro.selletro_core.logging.Log.Type
import com.selletro.selletro_core.utils.ISO8601DateFormatter
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException
import java.util.Date
import java.util.Locale

data class NetworkResponseLog(
    val requestId: String,
    val httpMethod: String?,
    val statusCode: Int,
    val url: URL,
    val headers: Map<String, String>,
    val body: String?,
    val errorInfo: Map<String, String>?,
    val duration: Double,
    override val date: Date = Date(),
    override var source: Source? = null
) : Log {

    /**
     * Fixed per class, so fromHashMap never reads the type entry back.
     */
    override val type get() = Type.NETWORK_RESPONSE

    override fun toHashMap(): HashMap<String, Any?> {
        val data = hashMapOf<String, Any?>(
            KEY_DATE to ISO8601DateFormatter.string(date),
            KEY_TYPE to type.name,
            KEY_REQUEST_ID to requestId,
            KEY_URL to url.toString(),
            KEY_HEADERS to headers,
            KEY_STATUS_CODE to statusCode,
            KEY_DURATION to "%.3f".format(Locale.ROOT, duration)
        )
        // Null optional values are left out rather than stored as null entries, so readers see a
        // missing key.
        httpMethod?.let { data.set(KEY_HTTP_METHOD, it) }
        body?.let { data.set(KEY_BODY, it) }
        // Stored by enum name and restored with Source.valueOf, which throws on an unknown name.
        source?.let { data.set(KEY_SOURCE, it.name) }
        errorInfo?.let { data.set(KEY_ERROR_INFO, it) }

        return data
    }

    companion object {

        /**
         * getValue throws NoSuchElementException for a missing required key and hard casts throw
         * ClassCastException on wrong types. Optional keys use safe casts, so a wrong type yields
         * null, and headers fall back to an empty map.
         */
        @SuppressWarnings("ThrowsCount")
        @Throws(MalformedURLException::class, ParseException::class)
        fun fromHashMap(hashMap: HashMap<String, Any?>): NetworkResponseLog {
            return NetworkResponseLog(
                requestId = hashMap.getValue(KEY_REQUEST_ID) as String,
                httpMethod = hashMap[KEY_HTTP_METHOD] as? String,
                statusCode = hashMap.getValue(KEY_STATUS_CODE) as Int,
                url = URL(hashMap.getValue(KEY_URL) as String),
                headers = (hashMap.getValue(KEY_HEADERS) as? Map<String, String>) ?: mapOf(),
                body = hashMap[KEY_BODY] as? String,
                errorInfo = (hashMap[KEY_ERROR_INFO] as? Map<String, String>),
                duration = (hashMap.getValue(KEY_DURATION) as String).toDouble(),
                date = ISO8601DateFormatter.date(hashMap.getValue(KEY_DATE) as String),
                source = (hashMap[KEY_SOURCE] as? String)?.let { name -> Source.valueOf(name) }
            )
        }

        /**
         * Keys for this log type only; date, type and source keys come from Log.
         */
        private const val KEY_HTTP_METHOD = "method"
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_STATUS_CODE = "statusCode"
        private const val KEY_HEADERS = "headers"
        private const val KEY_BODY = "body"
        private const val KEY_DURATION = "duration"
        private const val KEY_URL = "url"
        private const val KEY_ERROR_INFO = "errorInfo"
    }
}
