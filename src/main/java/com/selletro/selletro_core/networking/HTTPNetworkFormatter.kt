/*
 * Derives timing and a flat header map from an HttpURLConnection for response logging.
 */
package com.selletro.selletro_core.networking

import java.net.HttpURLConnection

class HTTPNetworkFormatter {

    companion object {

        /**
         * Subtracts the sent timestamp header from the received one, so 1000 and 1250 give 250.0.
         * If either header is missing, the result is 0.0.
         */
        fun calculateDuration(connection: HttpURLConnection): Double {
            val start = connection.getHeaderField(HeaderConstants.SENT_MILLIS)
            val end = connection.getHeaderField(HeaderConstants.RECEIVED_MILLIS)
            return if (start != null && end != null) end.toDouble() - start.toDouble() else 0.0
        }

        /**
         * The null key for the status line is dropped. getHeaderField returns the last value, so
         * repeated headers collapse to one entry.
         */
        fun flatHeaders(connection: HttpURLConnection): Map<String, String> {
            return connection
                .headerFields
                .keys
                .filterNotNull()
                .map { k -> k to connection.getHeaderField(k) }
                .associate { it.first to it.second }
        }
    }

    private object HeaderConstants {
        const val RECEIVED_MILLIS = "X-Android-Received-Millis"
        const val SENT_MILLIS = "X-Android-Sent-Millis"
    }
}
