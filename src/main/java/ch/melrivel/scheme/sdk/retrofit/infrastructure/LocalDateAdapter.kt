/*
 * Moshi adapter that formats LocalDate values as JSON strings and parses them back; both
 * directions use DatePatternFormatter's localDateFormatter, so they share one pattern.
 */
package ch.melrivel.scheme.sdk.retrofit.infrastructure

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import o.DatePatternFormatter

internal class LocalDateAdapter {

    @ToJson
    fun toJson(value: LocalDate): String = DatePatternFormatter.localDateFormatter.format(value)

    @FromJson
    fun fromJson(value: String): LocalDate = LocalDate.parse(value, DatePatternFormatter.localDateFormatter)
}
