/*
 * Turns an expiry date into display text from string resources, based on the days left from today.
 */
package o

import ch.bcv.melrivel.R
import javax.inject.Inject
import org.joda.time.Days
import org.joda.time.LocalDate

class ValidityFormatter @Inject constructor(
    val stringResolver: StringResolver
) {
    fun validityText(date: LocalDate?): String {
        // Null or past dates give empty text.
        if (date == null || date.isBefore(LocalDate.now()))
            return ""

        val days = Days.daysBetween(LocalDate.now(), date).days
        return when {
            // Past dates returned already, so only today reaches this case, with days equal to
            // zero.
            days <= 0 -> stringResolver.getString(R.string.pkapp_home_gueltig_3)
            // One or two days use fixed text; three or more put the count into a format string.
            days <= 2 -> stringResolver.getString(R.string.home_gueltig_4)
            else -> String.format(stringResolver.getString(R.string.pkapp_home_gueltig_2), days)
        }
    }
}
