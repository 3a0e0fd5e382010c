@file:Suppress("DEPRECATION_ERROR")

package o

import java.net.Proxy
import okhttp3.HttpUrl
import okhttp3.Request

internal object RequestLine {
    /**
     * Returns the request status line, like "GET / HTTP/1.1".
     */
    @JvmStatic
    fun get(request: Request, proxyType: Proxy.Type) = buildString {
        append(request.method)
        append(' ')

        // The full URL goes to an HTTP proxy for a non-HTTPS request; otherwise only the path.
        if (!request.url.isHttps && proxyType == Proxy.Type.HTTP) {
            append(request.url)
        } else {
            append(assemblePath(request.url))
        }

        append(" HTTP/1.1")
    }

    /** Returns a request target (path with query string). */
    @JvmStatic
    fun assemblePath(url: HttpUrl) = buildString {
        append(url.encodedPath())
        val query = url.encodedQuery()

        if (query != null) {
            append('?')
            append(query)
        }
    }
}
