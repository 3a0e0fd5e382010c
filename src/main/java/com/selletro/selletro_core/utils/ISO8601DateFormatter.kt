package com.selletro.selletro_core.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes and reads the dates of log entries as ISO 8601 text in UTC with milliseconds
 * (2024-05-01T12:30:00.250Z), so a stored entry reads back to the same instant.
 */
object ISO8601DateFormatter {
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun string(date: Date): String = format().format(date)

    @Throws(ParseException::class)
    fun date(string: String): Date = format().parse(string)!!
}
