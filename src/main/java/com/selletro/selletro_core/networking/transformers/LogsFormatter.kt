/*
 * Combines and cleans network logs. merge joins several lists and passes the result to createLogs.
 * createLogs sorts by date, keeps the entries inside the optional date window and, when asked,
 * renumbers request IDs. Renumbering walks the sorted logs once and gives each distinct request ID
 * a number in order of first appearance. It then rebuilds each request and response log with that
 * number, copying the other fields and the source.
 */
package com.selletro.selletro_core.networking.transformers

import com.selletro.selletro_core.logging.Log
import com.selletro.selletro_core.logging.NetworkRequestLog
import com.selletro.selletro_core.logging.NetworkResponseLog

import java.util.Date

class LogsFormatter {
    companion object {
        fun merge(
            logs: List<List<Log>>,
            sanitizeRequestIds: Boolean,
            minDate: Date?,
            maxDate: Date?
        ): List<Log> {
            // reduce throws UnsupportedOperationException when logs contains no lists. Otherwise
            // the lists are joined in their given order before sorting.
            val reducedLogs = logs.filterNotNull().reduce { acc, list ->
                acc + list
            }

            return createLogs(reducedLogs, sanitizeRequestIds, minDate, maxDate)
        }

        fun createLogs(
            rawLogs: List<Log>,
            sanitizeRequestIds: Boolean,
            minDate: Date?,
            maxDate: Date?
        ): List<Log> {
            val filteredLogs = rawLogs
                .sortedBy { it.date }
                .filter { log ->
                    when {
                        // Both bounds are inclusive. For example, a log dated exactly at minDate
                        // or at maxDate is kept.
                        minDate != null && maxDate != null -> log.date >= minDate && log.date <= maxDate
                        minDate != null -> log.date >= minDate
                        maxDate != null -> log.date <= maxDate
                        else -> true
                    }
                }

            if (!sanitizeRequestIds) {
                return filteredLogs
            }

            val requestIdMapping = mutableMapOf<String?, String>()

            var counter = 1

            // Example: request IDs a, b, a, c in date order map to 1, 2, 1, 3. Logs of other types
            // are skipped and take no number.
            filteredLogs.forEach { item ->
                val id = when (item) {
                    is NetworkRequestLog -> item.requestId
                    is NetworkResponseLog -> item.requestId
                    else -> return@forEach
                }
                // An ID that was already seen keeps its first number, so a request and its
                // response share one number.
                requestIdMapping[id]?.let {
                    return@forEach
                }

                requestIdMapping[id] = counter.toString()
                counter++
            }

            val formattedLogs = filteredLogs.map { item ->
                when (item) {
                    is NetworkRequestLog -> {
                        NetworkRequestLog(
                            requestId = requestIdMapping[item.requestId] ?: "0",
                            httpMethod = item.httpMethod,
                            url = item.url,
                            headers = item.headers,
                            body = item.body,
                            date = item.date
                        ).apply {
                            // source is not a constructor argument, so it is copied after
                            // construction. Without this step the rebuilt log would lose its
                            // source.
                            source = item.source
                        }
                    }
                    is NetworkResponseLog -> {
                        NetworkResponseLog(
                            requestId = requestIdMapping[item.requestId] ?: "0",
                            httpMethod = item.httpMethod,
                            statusCode = item.statusCode,
                            url = item.url,
                            headers = item.headers,
                            body = item.body,
                            errorInfo = item.errorInfo,
                            duration = item.duration,
                            date = item.date
                        ).apply {
                            source = item.source
                        }
                    }
                    else -> item
                }
            }

            return formattedLogs
        }
    }
}
