/*
 * Moshi adapter that formats LocalDateTime values as JSON strings and parses them back through the
 * shared localDateTimeFormatter; text that does not match the pattern makes parse throw
 * DateTimeParseException.
 */
package ch.melrivel.scheme.sdk.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDateTime
import o.DatePatternFormatter

internal class LocalDateTimeAdapter {

    @ToJson
    fun toJson(value: LocalDateTime): String = DatePatternFormatter.localDateTimeFormatter.format(value)

    @FromJson
    fun fromJson(value: String): LocalDateTime = LocalDateTime.parse(value, DatePatternFormatter.localDateTimeFormatter)
}
