package obnevan

import java.util.Locale

/** A nationality (ISO country code) as the country's name in the device's language. */
object NationalityFormatter {
    fun format(countryCode: String): String = Locale("", countryCode).displayCountry.ifEmpty { countryCode }
}
