// Replacement for the feedback SDK core's HTTP interceptor helpers (the SDK core is not served by
// any registry): how an intercepted payload reads in a network log entry.
package com.selletro.selletro_core.utils

import java.nio.charset.CharacterCodingException
import java.nio.charset.StandardCharsets

object HTTPInterceptorUtils {
    /** The payload as UTF-8 text, a size note when it is not text, or null when there is none. */
    fun httpPayloadLogDescription(payload: ByteArray?): String? {
        if (payload == null || payload.isEmpty()) {
            return null
        }
        return try {
            StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(payload)).toString()
                .trimmedForLogEntry()
        } catch (e: CharacterCodingException) {
            "<binary data, ${payload.size} bytes>"
        }
    }
}
