package ch.melrivel.payment.ui.components

import android.content.Context
import android.view.ContextThemeWrapper
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.amountfields.AmountTextInputEditText
import ch.melrivel.payment.ui.components.countries.CountryArrayAdapter
import ch.melrivel.payment.ui.components.countries.Item
import ch.melrivel.payment.ui.components.countries.generateCountryItems
import ch.melrivel.payment.ui.components.countries.generateDomicileCountryItems
import java.math.BigDecimal
import java.text.Collator
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of the shared components: amount fields, the country list and its sections. */
@RunWith(RobolectricTestRunner::class)
class ComponentRulesTest {
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    private fun amountField() = AmountTextInputEditText(context)

    @Test
    fun typedAmountIsFormattedParsedAndPaddedWhenTheFieldIsLeft() {
        val field = amountField()
        field.setText("12.5")
        assertEquals("CHF 12.5", field.text.toString())
        assertEquals(BigDecimal("12.50"), field.getRepresentedAmount())

        field.onFocusChangeListener.onFocusChange(field, false)
        assertEquals("CHF 12.50", field.text.toString())

        // A comma typed by the user stays a comma in the text, the amount is read all the same.
        val commaField = amountField()
        commaField.setText("3,7")
        assertEquals("CHF 3,7", commaField.text.toString())
        assertEquals(BigDecimal("3.70"), commaField.getRepresentedAmount())
    }

    @Test
    fun amountsAboveTheIntegerPartOrWithThreeDecimalsAreRefused() {
        val field = amountField()
        field.setText("999.99")
        assertEquals("CHF 999.99", field.text.toString())

        field.setText("CHF 1000")
        assertEquals("CHF 999.99", field.text.toString())
        field.setText("CHF 9.999")
        assertEquals("CHF 999.99", field.text.toString())
        assertEquals(BigDecimal("999.99"), field.getRepresentedAmount())

        // Clearing the field keeps the currency prefix and means no amount.
        field.setText("")
        assertEquals("CHF ", field.text.toString())
        assertEquals(BigDecimal("0.00"), field.getRepresentedAmount())
    }

    @Test
    fun aFieldThatDisallowsNegativeAmountsDropsTheMinusSign() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.amountDisallowNegative, "true")
            .build()
        val field = AmountTextInputEditText(context, attrs)
        field.setText("-5")
        assertEquals("CHF 5", field.text.toString())
        assertEquals(BigDecimal("5.00"), field.getRepresentedAmount())
    }

    @Test
    fun countryListHasTheTopCountriesThenADividerThenTheRestSortedInGerman() {
        val items = context.generateCountryItems()
        val top = context.resources.getStringArray(R.array.country_spinner_top_countries).toList()
        assertEquals(top, items.take(top.size).map { (it as Item.Country).code })
        assertEquals(Item.Divider, items[top.size])

        val rest = items.drop(top.size + 1).map { it as Item.Country }
        assertTrue(rest.none { it.code in top || it.code == "ZG" })
        val collator = Collator.getInstance(Locale.GERMAN)
        assertEquals(rest.sortedWith { a, b -> collator.compare(a.name, b.name) }, rest)

        // The divider can't be chosen, and typing never hides a country.
        val adapter = CountryArrayAdapter(context, items)
        assertFalse(adapter.isEnabled(top.size))
        assertTrue(adapter.isEnabled(0))
        adapter.filter.filter("xyz")
        assertEquals(items.size, adapter.count)

        // A domicile is chosen from the top countries only.
        assertEquals(top, context.generateDomicileCountryItems().map { (it as Item.Country).code })
    }
}
