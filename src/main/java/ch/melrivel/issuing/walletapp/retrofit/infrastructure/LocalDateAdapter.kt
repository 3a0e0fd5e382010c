/*
 * Moshi adapter that parses and formats LocalDate values with DatePatternFormatter.localDate, so
 * reading and writing share one pattern.
 */
package ch.melrivel.issuing.walletapp.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.LocalDate

import o.DatePatternFormatter

class LocalDateAdapter {

    @FromJson
    fun fromJson(value: String): LocalDate {
        // Text that does not match the pattern throws DateTimeParseException.
        return LocalDate.parse(value, DatePatternFormatter.localDate)
    }

    @ToJson
    fun toJson(value: LocalDate): String {
        return DatePatternFormatter.localDate.format(value)
    }
}
