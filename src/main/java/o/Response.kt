/*
 * Holds one canned mock-server reply: request path, status, headers, body, socket policy and
 * request type. It defaults to status 200 with an empty header map, and the body can be rendered
 * to text.
 */
package o

import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import okhttp3.mockwebserver.SocketPolicy

data class Response<T>(
    var requestPath: String? = null,
    var responseCode: Int = 200,
    var header: MutableMap<String, String> = mutableMapOf(),
    var body: T? = null,
    var socketPolicy: SocketPolicy? = null,
    var requestType: HttpRequestType? = null
) {
    fun buildHeaders(block: HeadersBuilder.() -> Unit): MutableMap<String, String> =
        HeadersBuilder(header).apply(block).headers

    /**
     * JSON is chosen only when some header value is exactly "application/json". A value like
     * "application/json; charset=utf-8" falls through to toString, and a null body becomes "null".
     */
    fun bodyAsString(): String = if (header.containsValue("application/json")) {
        GsonProvider.get().toJson(body)
    } else {
        body.toString()
    }
}
