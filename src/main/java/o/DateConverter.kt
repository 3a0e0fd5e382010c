/*
 * Converts dates to and from the "dd. MMM yyyy" text form, formatting java.time dates and parsing
 * into Joda dates. Null or blank input maps to an empty string or to null.
 */
package o

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Objects
import org.joda.time.format.DateTimeFormat

object DateConverter {
    private const val dateFormat = "dd. MMM yyyy"
    fun format(date: LocalDate?): String {
        return if (date == null) {
            ""
        } else {
            // Month abbreviations come from the default locale, so parse must see the same locale
            // to read formatted output back.
            val formatter = Objects.requireNonNull(DateTimeFormatter.ofPattern(dateFormat), "formatter")
            formatter.format(date)
        }
    }

    fun parse(text: String?): org.joda.time.LocalDate? {
        return if (text == null || text.isBlank()) {
            null
        } else {
            try {
                org.joda.time.LocalDate.parse(text, DateTimeFormat.forPattern(dateFormat))
            } catch (e: Exception) { // falls back to reading the text as a numeric instant
                // Non-numeric text yields null; numeric text is treated as epoch milliseconds and
                // converted in the default time zone.
                text.toLongOrNull()?.let { from ->
                    org.joda.time.LocalDate(from.toLong())
                }
            }
        }
    }
}
