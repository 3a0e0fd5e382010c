/*
 * Builds the country lists for the adapter. The top countries from a string resource come first.
 * Unless only those are asked for, a Divider follows, and then the other named ISO countries
 * sorted by German collation.
 */
package ch.melrivel.payment.ui.components.countries

import android.content.Context
import ch.melrivel.payment.R
import java.text.Collator
import java.util.Locale
import o.getCountryName

private val extraCountryCodes = hashSetOf("ZG")
private val collator: Collator = Collator.getInstance(Locale.GERMAN)
private val countryNameComparator = Comparator<Item.Country> { country, country1 ->
    val nameComparisonResult = collator.compare(country?.name, country1?.name)
    nameComparisonResult
}

internal fun Context.generateCountryItems(onlyShowSwissAndNeighbouringCountries: Boolean = false): List<Item> {
    val topCountryCodes = resources.getStringArray(R.array.country_spinner_top_countries)
    val topCountries = topCountryCodes.map { it.toCountryItem() }
    if (onlyShowSwissAndNeighbouringCountries) return topCountries
    val isoCountries = Locale.getISOCountries().toList()

    return isoCountries
            .filter { isoCountry -> !(topCountryCodes.contains(isoCountry) || extraCountryCodes.contains(isoCountry)) }
            .map { it.toCountryItem() }
            .filter { it.name.isNotEmpty() && it.code.length == 2 }
            .sortedWith(countryNameComparator)
            .let { topCountries + Item.Divider + it }
}

/**
 * Only the resource-listed top countries, with no Divider.
 */
internal fun Context.generateDomicileCountryItems() = generateCountryItems(true)

/**
 * The code is taken as given, and its name comes from getCountryName.
 */
private fun String.toCountryItem() = Item.Country(Locale("", this).country, getCountryName(this))
