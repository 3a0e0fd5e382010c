/*
 * Sends HTTP requests to the environment's base URL joined with each request's path, and stamps
 * each one with an SDK version header plus the request's own headers. The asynchronous path reads
 * the body, converts it through the request's transform or through ErrorResponse, and reports a
 * NetworkResult to a callback. The synchronous path retries on exceptions and judges success by
 * status code alone, returning no response body. Both paths build the connection in the same
 * order: headers, then method, then body write, then status read.
 */
package com.selletro.selletro_core.networking

import com.selletro.selletro_core.networking.requests.HTTPHeader
import com.selletro.selletro_core.networking.requests.HTTPHeaderKey
import com.selletro.selletro_core.networking.requests.HTTPRequest
import com.selletro.selletro_core.networking.requests.HTTPResponse
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

internal class NetworkClient(
    val environment: Environment,
    val sdkVersion: String,
) {
    /**
     * Built once per client, so every request carries the same version value under the SDKVERSION
     * key.
     */
    private val sdkVersionHTTPHeader = HTTPHeader.CUSTOM(
        key = HTTPHeaderKey.SDKVERSION,
        value = sdkVersion,
    )

    fun <Response : HTTPResponse> execute(
        request: HTTPRequest,
        completion: (NetworkResult<Response?>) -> Unit,
    ) {
        ExecuteAsync {
            // Set just before the callback runs, so an exception thrown by the callback itself, or
            // after it, is not reported a second time through the catch block.
            var completed = false
            try {
                val url = URL("${environment.baseUrl.toExternalForm()}/${request.urlPath}")
                val httpConnection = url.openConnection() as HttpURLConnection

                httpConnection.setRequestProperty(
                    sdkVersionHTTPHeader.key.value,
                    sdkVersionHTTPHeader.value,
                )

                request.additionalHeaders.forEach { header ->
                    httpConnection.setRequestProperty(
                        header.key.value,
                        header.value,
                    )
                }

                httpConnection.doInput = true
                httpConnection.doOutput = true
                httpConnection.requestMethod = request.httpMethod.value
                // The method and headers must be set before this write, because opening the output
                // stream starts the request.
                httpConnection.outputStream.write(request.httpBody)

                val responseCode = httpConnection.responseCode
                // Only 2xx codes go through the request's transform; a 404, for example, reads
                // errorStream and reports the title parsed by ErrorResponse.
                val isSuccess = responseCode in 200..299

                httpConnection.use { connection ->
                    if (isSuccess) {
                        val stream = connection.inputStream
                        stream.bufferedReader().use { reader ->
                            val response = request.transform(reader.readText())
                            reader.close()
                            completed = true
                            completion.invoke(
                                NetworkResult.Success(
                                    response as Response,
                                )
                            )
                        }
                    } else {
                        val stream = connection.errorStream
                        stream.bufferedReader().use { reader ->
                            val response = ErrorResponse.transform(reader.readText())
                            reader.close()
                            completed = true
                            completion.invoke(
                                NetworkResult.Error(
                                    response.title
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                if (!completed) {
                    val message = e.message ?: "Unknown error occurred. Please try again later."
                    completion.invoke(NetworkResult.Error(message))
                }
            }
        }
    }

    /**
     * Retries after any exception, including the one raised for a non-2xx status. With the default
     * retryCount of 2, attempt reaches 3 on the third failure, which is logged and rethrown, so
     * there are at most three attempts.
     */
    fun <Response : HTTPResponse> executeSync(
        request: HTTPRequest,
        retryCount: Int = 2
    ): NetworkResult<Response?> {
        var attempt = 0
        while (true) {
            try {
                return executeSyncRequest(request)
            } catch (e: Exception) {
                attempt++
                if (attempt > retryCount) {
                    ("Request failed with exception: " + e).logd()
                    throw e
                }
            }
        }
    }

    /**
     * Throws on failure instead of returning Error, which lets executeSync retry. A 2xx status
     * yields Success holding null, because the body is never transformed.
     */
    private fun <Response : HTTPResponse> executeSyncRequest(
        request: HTTPRequest,
    ): NetworkResult<Response?> {
        val url = URL("${environment.baseUrl.toExternalForm()}/${request.urlPath}")
        val httpConnection = url.openConnection() as HttpURLConnection

        httpConnection.setRequestProperty(
            sdkVersionHTTPHeader.key.value,
            sdkVersionHTTPHeader.value
        )

        request.additionalHeaders.forEach { header ->
            httpConnection.setRequestProperty(header.key.value, header.value)
        }

        // Debug logging prints the method and the request body decoded as UTF-8.
        if (environment.debugLoggingEnabled) {
            request.httpMethod.value.logd()
            request.httpBody?.let {
                "${String(it, StandardCharsets.UTF_8)}".logd()
            }
        }

        val responseCode = try {
            httpConnection.apply {
                doInput = true
                doOutput = true
                requestMethod = request.httpMethod.value
                outputStream.write(request.httpBody)
            }

            if (environment.debugLoggingEnabled) {
                // Reading the status code completes the request before the body is read
                httpConnection.responseCode
                request.httpMethod.value.logd()
                // The response body is consumed here only for logging, and no later step reads it.
                httpConnection.inputStream.bufferedReader().use { reader ->
                    val response = reader.readText()
                    response.logd()
                }
            }

            httpConnection.responseCode
        } finally {
            // Disconnect runs even when writing or reading throws, and it happens before the
            // status check below.
            httpConnection.disconnect()
        }

        if (responseCode in 200..299) {
            return NetworkResult.Success(null)
        } else {
            throw Exception("Unsuccessful status code")
        }
    }
}
