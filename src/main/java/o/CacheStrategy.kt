package o

import java.net.HttpURLConnection
import java.util.Date

/**
 * Holds the network request to send and the cached response to use.
 *
 * @param networkRequest the network request to send; or null if no network request.
 * @param cacheResponse the cached response to return; or null if no cached response.
 */
class CacheStrategy internal constructor(
    @JvmField val networkRequest: HttpRequest?,
    @JvmField val cacheResponse: HttpResponse?
) {
    companion object {
        /**
         * Returns true if [response] can be stored to later serve another request.
         */
        fun isCacheable(response: HttpResponse, request: HttpRequest): Boolean {
            return when (response.code) {
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_NOT_FOUND,
                HttpURLConnection.HTTP_BAD_METHOD,
                HttpURLConnection.HTTP_MULT_CHOICE,
                HttpURLConnection.HTTP_MOVED_PERM,
                HttpURLConnection.HTTP_GONE,
                HttpURLConnection.HTTP_REQ_TOO_LONG,
                HttpURLConnection.HTTP_NOT_IMPLEMENTED,
                HttpURLConnection.HTTP_NOT_AUTHORITATIVE,
                HttpURLConnection.HTTP_NO_CONTENT,
                308 -> {
                    // These responses can be cached.
                    true
                }
                HttpURLConnection.HTTP_MOVED_TEMP,
                307 -> {
                    // These codes can only be cached with the right response headers.
                    response.headerValue("Expires") != null ||
                        (response.lazyCacheDirectives
                            ?: CacheDirectives.parse(response.headers).also { response.lazyCacheDirectives = it })
                            .run { maxAge != -1 || isPublic || isPrivate }
                }
                else -> {
                    false
                }
            } && !(response.lazyCacheDirectives
                ?: CacheDirectives.parse(response.headers).also { response.lazyCacheDirectives = it }).noStore &&
                !(request.lazyCacheDirectives
                    ?: CacheDirectives.parse(request.headers).also { request.lazyCacheDirectives = it }).noStore
        }
    }
    class Factory(
        private val nowMillis: Long,
        private val request: HttpRequest,
        private val cacheResponse: HttpResponse?
    ) {
        /** The server's time when the cached response was served, if available. */
        private var servedDate: Date? = null
        private var servedDateString: String? = null

        /** The last modified date of the cached response, if available. */
        private var lastModified: Date? = null
        private var lastModifiedString: String? = null

        /**
         * The expiration date of the cached response, if available.
         */
        private var expires: Date? = null

        /** When the cached response was received. */
        private var receivedResponseMillis = 0L

        /** Etag of the cached response. */
        private var etag: String? = null

        /** Age of the cached response. */
        private var ageSeconds = -1

        /** When the request for the cached response was sent. */
        private var sentRequestMillis = 0L

        init {
            if (cacheResponse != null) {
                sentRequestMillis = cacheResponse.sentRequestAtMillis
                receivedResponseMillis = cacheResponse.receivedAtMillis
                val responseHeaders = cacheResponse.headers
                for (index in 0 until responseHeaders.namesAndValues.size / 2) {
                    val fieldName = responseHeaders.namesAndValues[index * 2]
                    val value = responseHeaders.namesAndValues[index * 2 + 1]
                    when {
                        fieldName.equals("Date", ignoreCase = true) -> {
                            servedDate = HttpDates.parse(value)
                            servedDateString = value
                        }
                        fieldName.equals("Expires", ignoreCase = true) -> {
                            expires = HttpDates.parse(value)
                        }
                        fieldName.equals("Last-Modified", ignoreCase = true) -> {
                            lastModified = HttpDates.parse(value)
                            lastModifiedString = value
                        }
                        fieldName.equals("ETag", ignoreCase = true) -> {
                            etag = value
                        }

                        fieldName.equals("Age", ignoreCase = true) -> {
                            ageSeconds = HeaderValues.toNonNegativeInt(value, -1)
                        }
                    }
                }
            }
        }
    }
}
