/*
 * Formats a Joda DateTime as a medium-style date and a short-style time, joined by " | ".
 */
package app

import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

open class DateTimeFormatting @Inject constructor() {
    companion object {
        /**
         * Both formatters are built on each call from the current default zone and locale, so
         * changes to either apply at the next call.
         */
        fun formatDateAndTime(time: DateTime): String {
            val dateFormat =
                DateTimeFormat.mediumDate().withZone(DateTimeZone.getDefault()).withLocale(Locale.getDefault())
                    .print(
                        time
                    )
            val timeFormat =
                DateTimeFormat.shortTime().withZone(DateTimeZone.getDefault()).withLocale(Locale.getDefault())
                    .print(
                        time
                    )
            return "$dateFormat | $timeFormat"
        }
    }
}
