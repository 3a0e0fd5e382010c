/*
 * Acts as a mock web server dispatcher that answers requests from registered canned responses.
 * register stores each response under its method and a path forced to start with a slash; dispatch
 * tries an exact method-and-path key, then a method-free key, then a wildcard scan, and builds the
 * reply from the matched body, headers and socket policy, falling back to 404. The map is
 * concurrent, so registration may run alongside request handling.
 */
package o

import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class RouteRegistry : Dispatcher() {
    /**
     * A later registration with the same method and path replaces the earlier one.
     */
    private val routes =
        ConcurrentHashMap<RequestKey, Response<*>>()

    fun register(route: Response<*>) {
        // A route without a path is skipped. Example: path "api/user" whose type prints as GET is
        // stored as RequestKey("GET", "/api/user").
        route.requestPath?.let { stringPath ->
            val path = stringPath.startsWith('/', false).let {
                if (it) stringPath else "/$stringPath"
            }
            // A null type leaves the key method-free, so the route answers any method at that path
            // through the second lookup in dispatch.
            val requestType = route.requestType?.toString()

            routes[RequestKey(requestType, path)] = route
        }
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val result = MockResponse()

        val requestType = request.method
        // The recorded path includes any query string, so an exact key must match it too.
        val requestPath = request.path!!
        var route = routes[RequestKey(
            requestType,
            requestPath
        )]

        if (route == null) {
            // Falls back to a route registered without a method.
            route = routes[RequestKey(null, requestPath)]

            if (route == null) {
                // Wildcard lookup: "*" and "%s" in a registered path match any text.
                val matchedKey = routes.keys.find { route ->
                    val quotedPath = Pattern.quote(PathUtils.normalize(route.requestPath))
                    val requestPathPattern =
                        quotedPath.replace("*", "\\E.*?\\Q", false).let {
                            it.replace("%s", "\\E.*?\\Q", false)
                        }

                    PathUtils.normalize(requestPath).matches(Regex(requestPathPattern))
                }

                if (matchedKey == null) {
                    // Logs the miss with all registered keys; dispatch then continues and answers
                    // with an empty 404.
                    Logger.log(
                        "datatransfer",
                        "No matching response found for path: $requestPath and method: $requestType" +
                            " , available: ${routes.keys}"
                    )
                }

                route = matchedKey?.let { routes[matchedKey] }
            }
        }

        if (route != null) {
            if (route.body != null) {
                // Any header whose value equals "chunked", under any name, switches to a chunked
                // body split into chunks of at most 25000 bytes.
                if (route.header.containsValue("chunked")) {
                    result.setChunkedBody(
                        Buffer().writeUtf8(route.bodyAsString()),
                        25000
                    )
                } else {
                    val body: Buffer

                    val routeBody = route.body
                    // A Buffer body is sent as is; any other body goes through bodyAsString and is
                    // written as UTF-8, and in both cases Content-Length is the buffer's byte
                    // size.
                    if (routeBody is Buffer) {
                        body = routeBody
                        result.setHeader("Content-Length", body.size)
                        result.setBody(body)
                    } else {
                        body = Buffer().writeUtf8(route.bodyAsString())
                        result.setHeader("Content-Length", body.size)
                        result.setBody(body)
                    }
                }
            }

            // Route headers are added after Content-Length, so a route header with the same name
            // adds a second value instead of replacing it.
            route.header.entries.forEach { result.addHeader(it.key, it.value.toString()) }

            route.socketPolicy?.let { result.socketPolicy = it }
        }

        // Without a match the reply is a 404 with no body; a matched route whose responseCode is
        // null also gets 404.
        return result.setResponseCode(
            route?.responseCode
                ?: HttpURLConnection.HTTP_NOT_FOUND
        )
    }

    /**
     * Both fields take part in equality and hashing, and a null requestType is its own key value,
     * which is what the method-free lookup relies on.
     */
    class RequestKey(private val requestType: String?, val requestPath: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequestKey) return false

            if (requestType != other.requestType) return false
            if (requestPath != other.requestPath) return false

            return true
        }

        override fun hashCode(): Int {
            var result = requestType?.hashCode() ?: 0
            result = 31 * result + requestPath.hashCode()
            return result
        }

        override fun toString(): String {
            return "RequestKey(requestType=$requestType, requestPath=$requestPath)"
        }

    }
}
