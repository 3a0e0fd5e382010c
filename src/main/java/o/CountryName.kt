package o

import java.util.Locale

/**
 * Name of the country with the given ISO 3166 code, in the user's language ("CH" -> "Schweiz").
 */
fun getCountryName(countryCode: String): String = Locale("", countryCode).displayCountry
