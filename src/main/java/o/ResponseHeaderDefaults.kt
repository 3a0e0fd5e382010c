/*
 * Adds default response headers to a builder. Values already present are kept.
 */
package o

class ResponseHeaderDefaults(private val response: Response<*>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        val headers = builder.headers
        headers["Connection"] = headers.getOrDefault("Connection", "Keep-Alive")

        if (response.body != null) {
            // Content-Type defaults to JSON only when the response has a body.
            headers["Content-Type"] = headers.getOrDefault("Content-Type", "application/json")
        }
    }
}
