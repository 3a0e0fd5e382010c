package o

import java.util.UUID
import org.joda.time.DateTime

/** The values the mock routes write as text: ISO timestamps and UUIDs. */
object ValueParser {
    fun parseTimestamp(value: String): DateTime = DateTime.parse(value)

    fun parseUuid(value: String): UUID = UUID.fromString(value)
}
