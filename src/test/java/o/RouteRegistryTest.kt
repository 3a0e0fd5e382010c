/*
 * Serves a MockWebServer through RouteRegistry as its dispatcher and registers Response routes. It
 * sends real HTTP calls with OkHttp through call() and compares each status code and body.
 */
package o

import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which mock route answers a request: method and path, then the path alone, then a wildcard path. */
class RouteRegistryTest {
    private val registry = RouteRegistry()
    /**
     * The dispatcher is set before start(), so the registry answers from the first request on.
     */
    private val server = MockWebServer().apply { dispatcher = registry; start() }

    @After
    fun stop() = server.shutdown()

    @Test
    fun aRouteWithTheRequestsMethodGoesBeforeOneWithoutAndTheLaterOfTwoReplacesTheEarlier() {
        // Registered with no leading slash and no method, yet it still answers GET /orders.
        registry.register(Response(requestPath = "orders", body = "any method"))
        registry.register(Response(requestPath = "/orders", body = "first post", requestType = HttpRequestType.POST))
        // Same path and method as the line before, so the later body is the one served.
        registry.register(Response(requestPath = "/orders", body = "post", requestType = HttpRequestType.POST))

        assertEquals(200 to "post", call("POST", "/orders"))
        assertEquals(200 to "any method", call("GET", "/orders"))
    }

    @Test
    fun starsAndPlaceholdersMatchAnyTextAndAnUnknownPathIsNotFound() {
        registry.register(Response(requestPath = "/orders?since*", body = "list", responseCode = 201))
        registry.register(Response(requestPath = "/orders/%s/detail", body = "detail"))

        // The star after since covers the rest of the query string, encoded characters included.
        assertEquals(201 to "list", call("GET", "/orders?since=2019-12-13T09%3A12%3A50Z&limit=100"))
        assertEquals(200 to "detail", call("GET", "/orders/edd5bdee/detail"))
        // A path with no route gives 404 with an empty body.
        assertEquals(404 to "", call("GET", "/payments"))
    }

    private fun call(method: String, path: String): Pair<Int, String> {
        // OkHttp refuses a body on GET and requires one on POST, so the body depends on the
        // method.
        val body = if (method == "GET") null else "".toRequestBody()
        val request = Request.Builder().url(server.url(path)).method(method, body).build()
        // use closes the response after its body has been read as a string.
        return OkHttpClient().newCall(request).execute().use { it.code to it.body!!.string() }
    }
}
