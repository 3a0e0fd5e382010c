package o

import java.time.format.DateTimeFormatter

/**
 * The date formats of the backend JSON (ISO 8601), shared by the Moshi date adapters of both APIs.
 */
class DatePatternFormatter private constructor() {
    companion object {
        @JvmField
        val localDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

        @JvmField
        val localDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

        @JvmField
        val offsetDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

        /** The same formats under the names the issuer API's adapters use. */
        @JvmField
        val localDate: DateTimeFormatter = localDateFormatter

        @JvmField
        val localDateTime: DateTimeFormatter = localDateTimeFormatter

        @JvmField
        val offsetDateTime: DateTimeFormatter = offsetDateTimeFormatter
    }
}
