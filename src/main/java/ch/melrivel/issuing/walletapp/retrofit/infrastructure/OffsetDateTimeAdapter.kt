/*
 * Moshi adapter that parses and formats OffsetDateTime values with
 * DatePatternFormatter.offsetDateTime, so the offset is read and written with one pattern.
 */
package ch.melrivel.issuing.walletapp.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.OffsetDateTime

import o.DatePatternFormatter

class OffsetDateTimeAdapter {

    @FromJson
    fun fromJson(value: String): OffsetDateTime {
        // Text that does not match the pattern throws DateTimeParseException.
        return OffsetDateTime.parse(value, DatePatternFormatter.offsetDateTime)
    }

    @ToJson
    fun toJson(value: OffsetDateTime): String {
        return DatePatternFormatter.offsetDateTime.format(value)
    }
}
