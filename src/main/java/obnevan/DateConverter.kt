package obnevan

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Dates of the MELRIVEL ID as the app shows dates ("01. Jan 1990"). */
object DateConverter {
    private val formatter = DateTimeFormatter.ofPattern("dd. MMM yyyy")

    fun format(date: LocalDate): String = formatter.format(date)
}
