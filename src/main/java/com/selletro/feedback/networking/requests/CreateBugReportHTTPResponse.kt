/*
 * Holds the server's result for a created bug report: its URL plus a summary of title, reporter
 * email and serial number.
 */
package com.selletro.feedback.networking.requests

import com.selletro.selletro_core.networking.requests.HTTPResponse

import java.net.URL

internal data class CreateBugReportHTTPResponse(
    val url: URL,
    val summary: BugReportSummary
) : HTTPResponse {

    internal data class BugReportSummary(
        val title: String?,
        val reporterEmail: String?,
        val serialNumber: Int
    )
}
