/*
 * Immutable snapshot of a captured HTTP response, holding the request fields plus status code,
 * body and duration.
 */
package com.selletro.feedback.models

import java.net.URL
import java.util.UUID

data class InterceptedNetworkResponse(
    val requestId: UUID,
    val url: URL,
    val method: String,
    val headers: Map<String, String>,
    val statusCode: Int,
    val body: ByteArray?,
    val duration: Double
)
