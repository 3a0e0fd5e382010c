/*
 * Immutable snapshot of a captured HTTP request, whose body may be absent.
 */
package com.selletro.feedback.models

import java.net.URL
import java.util.UUID

data class InterceptedNetworkRequest(
    val requestId: UUID,
    val url: URL,
    val method: String,
    val headers: Map<String, String>,
    val body: ByteArray?
)
