// Replacement for the feedback SDK core's ISO 8601 date formatter (the SDK core is not served by
// any registry): log entry dates as UTC text with milliseconds, and back.
package com.selletro.selletro_core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object ISO8601DateFormatter {
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun string(date: Date): String = format().format(date)

    @Throws(ParseException::class)
    fun date(string: String): Date = format().parse(string) ?: throw ParseException(string, 0)
}
