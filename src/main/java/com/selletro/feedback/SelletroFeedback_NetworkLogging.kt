package com.selletro.feedback

import com.selletro.selletro_core.logging.NetworkRequestLog
import com.selletro.selletro_core.logging.NetworkResponseLog
import com.selletro.selletro_core.networking.HTTPNetworkFormatter
import com.selletro.selletro_core.utils.HTTPInterceptorUtils
import com.selletro.feedback.models.InterceptedNetworkRequest
import com.selletro.feedback.models.InterceptedNetworkResponse
import java.io.IOException
import java.net.HttpURLConnection
import java.util.UUID

/**
 * Reading responseCode can make the connection perform the request and throw IOException, which
 * reaches the caller; by then the request entry has already been appended.
 */
@Throws(IOException::class)
fun SelletroFeedback.Log.n(
    connection: HttpURLConnection,
    requestBody: String?,
    responseBody: String?
) {
    val feedback = SelletroFeedback.shared ?: run {
        println("Calls to network logging will be ignored until SelletroFeedback is initialized")
        return
    }

    // This overload has no external id, so a fresh UUID pairs the two entries it writes.
    val requestId = UUID.randomUUID().toString()
    val requestLog = NetworkRequestLog(
        requestId = requestId,
        httpMethod = connection.requestMethod,
        url = connection.url,
        headers = HTTPNetworkFormatter.flatHeaders(connection),
        body = requestBody
    )
    feedback.logStore.append(requestLog)

    // The unnamed null fills the parameter after body, named errorInfo in the response overload
    // below; calculateDuration is divided by 1000.0, so 250 becomes 0.25.
    val responseLog = NetworkResponseLog(
        requestId = requestId,
        httpMethod = connection.requestMethod,
        statusCode = connection.responseCode,
        url = connection.url,
        headers = HTTPNetworkFormatter.flatHeaders(connection),
        body = responseBody,
        null,
        duration = HTTPNetworkFormatter.calculateDuration(connection) / 1000.0
    )
    feedback.logStore.append(responseLog)
}

fun SelletroFeedback.Log.n(interceptedNetworkRequest: InterceptedNetworkRequest) {
    val feedback = SelletroFeedback.shared ?: run {
        println("Calls to network logging will be ignored until SelletroFeedback is initialized")
        return
    }
    // When the handler returns null, no entry is written for this request.
    val obfuscatedRequest = obfuscateIfNeeded(interceptedNetworkRequest) ?: return

    // The string template converts requestId to a String whatever its type.
    val log = NetworkRequestLog(
        requestId = "${obfuscatedRequest.requestId}",
        httpMethod = obfuscatedRequest.method,
        url = obfuscatedRequest.url,
        headers = obfuscatedRequest.headers,
        body = HTTPInterceptorUtils.httpPayloadLogDescription(obfuscatedRequest.body)
    )
    feedback.logStore.append(log)
}

fun SelletroFeedback.Log.n(interceptedNetworkResponse: InterceptedNetworkResponse) {
    val feedback = SelletroFeedback.shared ?: run {
        println("Calls to network logging will be ignored until SelletroFeedback is initialized")
        return
    }
    val obfuscatedResponse = obfuscateIfNeeded(interceptedNetworkResponse) ?: return

    val log = NetworkResponseLog(
        requestId = "${obfuscatedResponse.requestId}",
        httpMethod = obfuscatedResponse.method,
        statusCode = obfuscatedResponse.statusCode,
        url = obfuscatedResponse.url,
        headers = obfuscatedResponse.headers,
        body = HTTPInterceptorUtils.httpPayloadLogDescription(obfuscatedResponse.body),
        errorInfo = null,
        duration = obfuscatedResponse.duration.toDouble()
    )
    feedback.logStore.append(log)
}
