/*
 * Moshi adapter that formats OffsetDateTime values as JSON strings and parses them back through
 * the shared offsetDateTimeFormatter; text that does not match the pattern makes parse throw
 * DateTimeParseException.
 */
package ch.melrivel.scheme.sdk.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.OffsetDateTime
import o.DatePatternFormatter

internal class OffsetDateTimeAdapter {

    @ToJson
    fun toJson(value: OffsetDateTime): String = DatePatternFormatter.offsetDateTimeFormatter.format(value)

    @FromJson
    fun fromJson(value: String): OffsetDateTime = OffsetDateTime.parse(value, DatePatternFormatter.offsetDateTimeFormatter)
}
