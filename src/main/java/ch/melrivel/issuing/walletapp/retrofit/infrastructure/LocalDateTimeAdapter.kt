/*
 * Moshi adapter that parses and formats LocalDateTime values with
 * DatePatternFormatter.localDateTime, so the text read and the text written follow one pattern.
 */
package ch.melrivel.issuing.walletapp.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDateTime

import o.DatePatternFormatter

class LocalDateTimeAdapter {

    @FromJson
    fun fromJson(value: String): LocalDateTime {
        // Text that does not match the pattern throws DateTimeParseException.
        return LocalDateTime.parse(value, DatePatternFormatter.localDateTime)
    }

    @ToJson
    fun toJson(value: LocalDateTime): String {
        return DatePatternFormatter.localDateTime.format(value)
    }
}
