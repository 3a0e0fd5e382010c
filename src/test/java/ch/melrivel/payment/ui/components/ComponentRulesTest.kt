/*
 * Checks shared form components one at a time, each built on a ContextThemeWrapper over the
 * Robolectric application so its theme attributes resolve. It covers the amount field's prefix,
 * parsing, limits and padding; the country list's order, divider and filter; the contact and IBAN
 * suggestion adapters; and the address form's field order, padding, events, postal-code lookup,
 * errors and country. The address form is given a RecordingPresenter. Its string log lets the test
 * assert which presenter calls the form made and when, for example that no lookup is logged before
 * setListenersAfterContentLoaded. Most assertions read text back from views, so they check what
 * the user sees.
 */
package ch.melrivel.payment.ui.components

import android.content.Context
import android.view.ContextThemeWrapper
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.ui.components.contact.ContactsEditText
import ch.melrivel.payment.ui.components.amountfields.AmountTextInputEditText
import ch.melrivel.payment.ui.components.countries.CountryArrayAdapter
import ch.melrivel.payment.ui.components.countries.Item
import ch.melrivel.payment.ui.components.countries.generateCountryItems
import ch.melrivel.payment.ui.components.countries.generateDomicileCountryItems
import ch.melrivel.payment.ui.components.forms.AddressFieldType
import ch.melrivel.payment.ui.components.iban.IbanAdapter
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ch.melrivel.payment.ui.components.forms.AddressForm
import ch.melrivel.payment.ui.components.forms.PostalCodeCity
import android.widget.ListView
import common.AddressFormContract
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
    /**
     * The AppCompat light theme is applied over the application; the address form test builds its
     * own wrapper with a Material Components theme instead.
     */
    private val context: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    /**
     * Each call builds a new field, so no text carries over from one check to the next.
     */
    private fun amountField() = AmountTextInputEditText(context)

    @Test
    fun typedAmountIsFormattedParsedAndPaddedWhenTheFieldIsLeft() {
        val field = amountField()
        field.setText("12.5")
        // The text keeps what was typed after the CHF prefix, while getRepresentedAmount always
        // gives two decimals: 12.5 reads as 12.50.
        assertEquals("CHF 12.5", field.text.toString())
        assertEquals(BigDecimal("12.50"), field.getRepresentedAmount())

        // The listener is called directly with false, as when the field loses focus; only then is
        // the text padded to two decimals.
        field.onFocusChangeListener.onFocusChange(field, false)
        assertEquals("CHF 12.50", field.text.toString())

        // A comma typed by the user stays a comma in the text, the amount is read all the same.
        val commaField = amountField()
        commaField.setText("3,7")
        assertEquals("CHF 3,7", commaField.text.toString())
        // 3,7 reads as 3.70, so the comma counts as the decimal separator for the amount.
        assertEquals(BigDecimal("3.70"), commaField.getRepresentedAmount())
    }

    @Test
    fun amountsAboveTheIntegerPartOrWithThreeDecimalsAreRefused() {
        val field = amountField()
        field.setText("999.99")
        assertEquals("CHF 999.99", field.text.toString())

        // A refused entry leaves the previous text in place. 1000 has four integer digits and
        // 9.999 has three decimals, and after each the text is still CHF 999.99.
        field.setText("CHF 1000")
        assertEquals("CHF 999.99", field.text.toString())
        field.setText("CHF 9.999")
        assertEquals("CHF 999.99", field.text.toString())
        assertEquals(BigDecimal("999.99"), field.getRepresentedAmount())

        // Clearing the field keeps the currency prefix and means no amount.
        field.setText("")
        assertEquals("CHF ", field.text.toString())
        // An empty field reads as 0.00, not as null.
        assertEquals(BigDecimal("0.00"), field.getRepresentedAmount())
    }

    @Test
    fun aFieldThatDisallowsNegativeAmountsDropsTheMinusSign() {
        // The attribute is built into an AttributeSet, as a layout would supply it, and passed to
        // the two-argument constructor.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.amountDisallowNegative, "true")
            .build()
        val field = AmountTextInputEditText(context, attrs)
        field.setText("-5")
        // The minus sign is removed and the digits are kept: -5 shows as CHF 5 and reads as 5.00.
        assertEquals("CHF 5", field.text.toString())
        assertEquals(BigDecimal("5.00"), field.getRepresentedAmount())
    }

    @Test
    fun countryListHasTheTopCountriesThenADividerThenTheRestSortedInGerman() {
        val items = context.generateCountryItems()
        val top = context.resources.getStringArray(R.array.country_spinner_top_countries).toList()
        // The first top.size items must be exactly the countries of the resource array, in the
        // array's order.
        assertEquals(top, items.take(top.size).map { (it as Item.Country).code })
        // A single divider follows them, at index top.size.
        assertEquals(Item.Divider, items[top.size])

        val rest = items.drop(top.size + 1).map { it as Item.Country }
        // None of the top countries is repeated in the rest, and ZG is not in the list at all.
        assertTrue(rest.none { it.code in top || it.code == "ZG" })
        val collator = Collator.getInstance(Locale.GERMAN)
        // Sorting the rest with the German collator must leave it unchanged, so names are ordered
        // as German compares them, not by raw character codes.
        assertEquals(rest.sortedWith { a, b -> collator.compare(a.name, b.name) }, rest)

        // The divider can't be chosen, and typing never hides a country.
        val adapter = CountryArrayAdapter(context, items)
        assertFalse(adapter.isEnabled(top.size))
        assertTrue(adapter.isEnabled(0))
        // A filter string that matches no country still leaves the count at items.size, divider
        // included.
        adapter.filter.filter("xyz")
        assertEquals(items.size, adapter.count)

        // A domicile is chosen from the top countries only.
        assertEquals(top, context.generateDomicileCountryItems().map { (it as Item.Country).code })
    }

    @Test
    fun contactsSetAgainAreSuggestedOnce() {
        val field = ContactsEditText(context)
        val contacts = listOf(ContactDetailsDto("Anna", "+41791234567"))
        field.setContactList(contacts)
        // After two calls with the same list, the adapter's count must still be 1.
        field.setContactList(contacts)
        assertEquals(1, field.adapter.count)
    }

    @Test
    fun ibanSuggestionsShowTheSectionTitleOnTheFirstRowOnly() {
        val adapter = IbanAdapter(context, mutableListOf("CH93 0076 2011 6238 5295 7", "CH56 0483 5012 3456 7800 9"))
        val parent = FrameLayout(context)
        // getView is called with a null convertView, so each row is inflated fresh.
        val first = adapter.getView(0, null, parent)
        val second = adapter.getView(1, null, parent)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.title).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.title).visibility)
        assertEquals("CH56 0483 5012 3456 7800 9", second.findViewById<TextView>(R.id.iban).text.toString())
        // A recycled first row gets its title back.
        assertEquals(View.VISIBLE, adapter.getView(0, second, parent).findViewById<View>(R.id.title).visibility)
    }

    /**
     * Logs each presenter call as a string: attach, TYPE=text for a field change, lookup plus the
     * code for a postal-code change, and country. Focus callbacks are not logged, isValid always
     * returns true and the listener is ignored.
     */
    private class RecordingPresenter : AddressFormContract.Presenter {
        val events = mutableListOf<String>()
        override fun attachView(view: AddressFormContract.FormView) { events += "attach" }
        override fun onFieldTextChanged(text: String?, type: AddressFieldType) { events += "$type=$text" }
        override fun onFieldFocusChanged(hasFocus: Boolean, type: AddressFieldType) {}
        override fun onPostalCodeTextChanged(postalCode: String) { events += "lookup $postalCode" }
        override fun onCountryChanged() { events += "country" }
        override fun onViewFocusChanged() {}
        override fun isValid() = true
        override fun setListener(listener: common.FormValidationListener?) {}
    }

    @Test
    fun addressFormReportsItsFieldsAndFillsTheCityChosenForAPostalCode() {
        // The form gets a Material Components theme instead of the AppCompat context used above.
        val materialContext = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val form = AddressForm(materialContext, null)
        val presenter = RecordingPresenter()
        // initialize runs before any field is used, so every later field event reaches this
        // presenter.
        form.initialize(presenter, true)
        // The fields read in the order their focus moves: street, house number, postal code, city, country (they stood
        // city first, street last).
        val fields = listOf(form.streetInput, form.streetNumberInput, form.postalCodeInput, form.cityInput, form.countryInput)
            .map { (it.parent as android.view.ViewGroup).indexOfChild(it) }
        // The index of each input within its parent must rise in the listed order, so sorting the
        // list must leave it unchanged.
        assertEquals(fields.sorted(), fields)
        // The postal code and country stand in the filled box as the street (they had none of its padding: their hint
        // stood as plain text at the box's edge).
        val street = form.streetInput.editText!!
        // List(2) repeats the street's start and top padding once for each drop-down, and both
        // drop-downs must match it.
        assertEquals(List(2) { street.paddingStart to street.paddingTop },
            listOf(form.postalCodeDropDown, form.countryDropDown).map { it.paddingStart to it.paddingTop })

        form.streetInput.editText!!.setText("Bahnhofstrasse")
        assertEquals("Bahnhofstrasse", form.getStreet())
        // The change reaches the presenter as STREET=Bahnhofstrasse, the enum name joined to the
        // text.
        assertTrue("STREET=Bahnhofstrasse" in presenter.events)

        // A form filled from saved content starts no postal-code lookup until its listeners are set.
        form.postalCodeDropDown.setText("300")
        // Before the listeners are set, typing 300 logs no lookup at all.
        assertFalse(presenter.events.any { it.startsWith("lookup") })
        form.setListenersAfterContentLoaded()
        form.postalCodeDropDown.setText("3000")
        // After setListenersAfterContentLoaded, typing 3000 is logged as lookup 3000.
        assertTrue("lookup 3000" in presenter.events)

        // Several cities for one code: the user picks one, and code and city are filled in.
        form.onFoundMultipleCitiesForPostalCode(mutableListOf(PostalCodeCity("3000", "Bern"), PostalCodeCity("3000", "Bern 22")))
        val list = ListView(materialContext).apply { adapter = form.postalCodeDropDown.adapter }
        assertEquals(2, list.adapter.count)
        // A ListView sharing the drop-down's adapter is passed as the parent, and position 1 picks
        // the second city, Bern 22.
        form.postalCodeDropDown.onItemClickListener.onItemClick(list, null, 1, 1)
        assertEquals("3000", form.getPostalCode())
        // Picking an entry fills both fields: the code stays 3000 and the city becomes Bern 22.
        assertEquals("Bern 22", form.getCity())

        form.displayError("Please enter your street.", AddressFieldType.STREET)
        assertEquals("Please enter your street.", form.streetInput.error)
        form.hideError(AddressFieldType.STREET)
        // hideError turns error display off altogether, not just the message.
        assertFalse(form.streetInput.isErrorEnabled)

        form.setCountry("CH")
        assertEquals("CH", form.countryCode)
        // The drop-down shows the country's name in the default locale, taken from
        // java.util.Locale, while countryCode keeps the code CH.
        assertEquals(java.util.Locale("", "CH").displayCountry, form.countryDropDown.text.toString())
        // Setting the country by code also notifies the presenter.
        assertTrue("country" in presenter.events)
    }
}
