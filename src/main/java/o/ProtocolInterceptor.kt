/*
 * Performs the network exchange of an HTTP call: it writes the request headers, sends any body,
 * reads the response headers, and builds the response with handshake and timing data. It casts the
 * chain to RealInterceptorChain and requires a non-null exchange, so it must run where the chain
 * carries one. CallEvents is told when header writing starts and ends, and any IOException while
 * writing, flushing or finishing is reported to CallEvents and to the exchange before it is
 * rethrown. The connection is marked noNewExchanges when a Connection: close header appears, or in
 * the expect-continue path when routeDescriptor is null.
 */
package o

import java.io.IOException
import java.net.ProtocolException

class ProtocolInterceptor(private val forWebSocket: Boolean) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): HttpResponse {
        var networkResponse: HttpResponse.Builder? = null
        // Guards the responseHeadersStart event, and is cleared once that event has been reported.
        var responseReceivedFromCacheHeaders = true
        val realChain = chain as RealInterceptorChain
        val exchange = realChain.exchange!!
        val request = realChain.request
        val requestBody = request.body
        // Taken before the headers are written and later stored as sentRequestAtMillis on the
        // response.
        val sentRequestMillis = System.currentTimeMillis()
        try {
            CallEvents.requestHeadersStart(exchange.call as CallContext)
            exchange.codec.writeRequestHeaders(request)
            CallEvents.requestHeadersEnd(exchange.call as CallContext, request)
        } catch (e: IOException) {
            CallEvents.requestFailed(exchange.call as CallContext, e)
            exchange.failed(e)
            throw e
        }
        // Only methods that permit a body go through the body-sending path; any other method, or a
        // null body, goes straight to finishing the request.
        val invalidatesCache = HttpMethod.permitsRequestBody(request.method)
        if (invalidatesCache && requestBody != null) {
            // With Expect: 100-continue, the headers are flushed and response headers are read
            // before any body is written.
            if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                try {
                    exchange.codec.flushRequest()
                } catch (e: IOException) {
                    CallEvents.requestFailed(exchange.call as CallContext, e)
                    exchange.failed(e)
                    throw e
                }

                // If this returns a builder, the body-writing branches below are skipped and that
                // builder becomes the response.
                networkResponse = exchange.readResponseHeaders(expectContinue = true)
                CallEvents.responseHeadersStart(exchange.call as CallContext)
                responseReceivedFromCacheHeaders = false
            }
            if (networkResponse != null) {
                exchange.call.exitNetworkInterceptorExchange(exchange, true, false, null)
                if (exchange.connection.routeDescriptor == null) {
                    val connection = exchange.codec.connection()
                    synchronized(connection) {
                        connection.noNewExchanges = true
                    }
                }
            } else if (requestBody.isDuplex()) {
                // A duplex body is flushed and written through a sink that is left open, and
                // finishRequest is skipped below, so the request side stays open while the
                // response is read.
                try {
                    exchange.codec.flushRequest()
                } catch (e: IOException) {
                    CallEvents.requestFailed(exchange.call as CallContext, e)
                    exchange.failed(e)
                    throw e
                }

                val requestBodyOut = exchange.createRequestBody(request, true)
                val bufferedRequestBody = RealBufferedSink(requestBodyOut)
                requestBody.writeTo(bufferedRequestBody)
            } else {
                // A regular body is written in full, and its sink is closed before the request is
                // finished.
                val requestBodyOut = exchange.createRequestBody(request, false)
                val bufferedRequestBody = RealBufferedSink(requestBodyOut)
                requestBody.writeTo(bufferedRequestBody)
                bufferedRequestBody.close()
            }
        } else {
            // No body is sent here, so the same exit call as the expect-continue path is made
            // without writing anything.
            exchange.call.exitNetworkInterceptorExchange(exchange, true, false, null)
        }
        // Runs for requests with no body or a non-duplex body, because a duplex body keeps its
        // request stream open.
        if (requestBody == null || !requestBody.isDuplex()) {
            try {
                exchange.codec.finishRequest()
            } catch (e: IOException) {
                CallEvents.requestFailed(exchange.call as CallContext, e)
                exchange.failed(e)
                throw e
            }
        }
        // Reached when no response headers were read in the expect-continue step.
        if (networkResponse == null) {
            networkResponse = exchange.readResponseHeaders(expectContinue = false)!!
            if (responseReceivedFromCacheHeaders) {
                CallEvents.responseHeadersStart(exchange.call as CallContext)
                responseReceivedFromCacheHeaders = false
            }
        }

        networkResponse.apply {
            this.request = request
            handshake = exchange.connection.handshake
            sentRequestAtMillis = sentRequestMillis
            receivedResponseAtMillis = System.currentTimeMillis()
        }
        var response = networkResponse.build()
        var code = response.code
        // A 100 response is interim: the next headers are read and the rebuilt response replaces
        // it. For example, a server sending 100 and then 200 yields the 200, with fresh timing.
        if (code == 100) {
            networkResponse = exchange.readResponseHeaders(false)!!
            if (responseReceivedFromCacheHeaders) {
                CallEvents.responseHeadersStart(exchange.call as CallContext)
            }
            networkResponse.apply {
                this.request = request
                handshake = exchange.connection.handshake
                sentRequestAtMillis = sentRequestMillis
                receivedResponseAtMillis = System.currentTimeMillis()
            }
            response = networkResponse.build()
            code = response.code
        }
        CallEvents.responseHeadersEnd(exchange.call as CallContext, response)
        // A 101 on a WebSocket call has its code set to HttpUtil.EMPTY_RESPONSE; every other
        // response takes its code from exchange.authenticate.
        return if (forWebSocket && code == 101) {
            HttpResponse.Builder(response).also { builder ->
                builder.code = HttpUtil.EMPTY_RESPONSE
            }.build()
        } else {
            HttpResponse.Builder(response).also { builder ->
                builder.code = exchange.authenticate(response)
            }.build()
        }.also { result ->
            if ("close".equals(result.request.header("Connection"), ignoreCase = true)
                || "close".equals(HttpResponse.header(result, "Connection"), ignoreCase = true)
            ) {
                // Connection: close on either the request or the response stops the connection
                // from taking new exchanges, and the lock guards that shared flag.
                val connection = exchange.codec.connection()
                synchronized(connection) {
                    connection.noNewExchanges = true
                }
            }
            // A 204 or 205 with a positive Content-Length throws ProtocolException (for example, a
            // 204 with length 10), while a length of 0, an unknown length of -1, or no body
            // passes.
            if ((code == 204 || code == 205) && (result.body?.contentLength() ?: -1L) > 0L) {
                throw ProtocolException(
                    "HTTP $code had non-zero Content-Length: ${result.body?.contentLength()}"
                )
            }
        }
    }
}
