/*
 * Presents an address entry form with street, house number, postal code with city suggestions,
 * city and a country dropdown, and reports every edit and focus change to an
 * AddressFormContract.Presenter. The presenter answers through the FormView callbacks, which show
 * or hide per-field errors and fill the city or a list of postal-code and city pairs. initialize
 * must run first: it attaches the presenter, installs the adapters and wires the listeners. One
 * shared postal-code watcher drives lookups. It is registered once content is loaded, removed
 * while a multiple-city list is shown, and re-registered when that popup closes.
 */
package ch.melrivel.payment.ui.components.forms

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnTouchListener
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.RefreshableAutoCompleteTextView
import ch.melrivel.payment.ui.components.countries.CountryArrayAdapter
import ch.melrivel.payment.ui.components.countries.Item
import ch.melrivel.payment.ui.components.countries.generateDomicileCountryItems
import ch.melrivel.payment.ui.components.forms.AddressFieldType.CITY
import ch.melrivel.payment.ui.components.forms.AddressFieldType.HOUSE_NUMBER
import ch.melrivel.payment.ui.components.forms.AddressFieldType.POSTAL_CODE
import ch.melrivel.payment.ui.components.forms.AddressFieldType.STREET
import com.google.android.material.textfield.TextInputLayout
import common.AddressFormContract
import common.SimpleTextWatcher
import o.getCountryName
import java.util.EnumMap

open class AddressForm(context: Context?, attrs: AttributeSet?) : BaseForm(context, attrs), AddressFormContract.FormView {
    @BindView(R.id.streetInput)
    lateinit var streetInput: TextInputLayout

    @BindView(R.id.streetNumberInput)
    lateinit var streetNumberInput: TextInputLayout

    @BindView(R.id.countryInput)
    lateinit var countryInput: TextInputLayout

    @BindView(R.id.countryDropDown)
    lateinit var countryDropDown: AutoCompleteTextView

    @BindView(R.id.postalCodeAndCityContainer)
    lateinit var postalCodeAndCityContainer: View

    @BindView(R.id.postalCodeInput)
    lateinit var postalCodeInput: TextInputLayout

    @BindView(R.id.postalCode)
    lateinit var postalCodeDropDown: RefreshableAutoCompleteTextView

    @BindView(R.id.cityInput)
    lateinit var cityInput: TextInputLayout

    /**
     * Changes only when a country item is clicked or setCountry is called, so text typed into the
     * dropdown leaves it unchanged.
     */
    var countryCode: String? = null

    /**
     * Stays null until initialize, and every callback uses a safe call, so events fired before
     * then are dropped.
     */
    private var presenter: AddressFormContract.Presenter? = null
    /**
     * Holds at most one listener per field type, but notifyFieldFocus calls every stored listener
     * whichever field changed focus.
     */
    private val fieldFocusListeners = EnumMap<AddressFieldType, OnFocusChangeListener?>(AddressFieldType::class.java)
    /**
     * Kept as a single instance because removeTextChangedListener only removes the exact object
     * that was added, and the dismiss handler and onFoundMultipleCitiesForPostalCode both rely on
     * that.
     */
    private val postalCodeTextChangedTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            val postalCode = s.toString()
            presenter?.apply {
                onPostalCodeTextChanged(postalCode)
                onFieldTextChanged(postalCode, POSTAL_CODE)
            }
        }
    }

    override fun getLayout() = R.layout.common_address_layout

    /**
     * Returns the street layout, which is the first field in the form.
     */
    val topField: View
        get() = streetInput

    /**
     * When contentLoaded is true, the postal-code watcher is not added here, so postal-code text
     * set before setListenersAfterContentLoaded starts no onPostalCodeTextChanged lookup.
     */
    fun initialize(presenter: AddressFormContract.Presenter, contentLoaded: Boolean) {
        presenter.attachView(this)
        this.presenter = presenter
        // Both adapter getters build a new adapter on every read, so the instances installed here
        // are the ones later code must reach through the view's adapter.
        countryDropDown.setAdapter(countryArrayAdapter)
        postalCodeDropDown.setAdapter(postalCodeArrayAdapter)
        setBackgroundResource(R.color.white)
        streetInput.editText?.setOnFocusChangeListener { _, hasFocus ->
            notifyFieldFocus(
                hasFocus,
                STREET
            )
        }
        streetInput.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                this@AddressForm.presenter?.onFieldTextChanged(s.toString(), STREET)
            }
        })
        streetNumberInput.editText?.setOnFocusChangeListener { _, hasFocus ->
            notifyFieldFocus(
                hasFocus,
                HOUSE_NUMBER
            )
        }
        streetNumberInput.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                this@AddressForm.presenter?.onFieldTextChanged(s.toString(), HOUSE_NUMBER)
            }
        })
        // Any ACTION_DOWN key event counts here, not only Enter, and returning true consumes it
        // after focus moves to the postal code.
        streetNumberInput.editText?.setOnEditorActionListener(OnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || event?.action == KeyEvent.ACTION_DOWN || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                postalCodeDropDown.requestFocus()
                return@OnEditorActionListener true
            }
            false
        })
        postalCodeDropDown.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean -> notifyFieldFocus(hasFocus, POSTAL_CODE) }
        // The postal-code watcher is removed while the multiple-city list is shown and re-added
        // only here, once the popup closes, so edits made while choosing a city do not start a new
        // lookup. Each dismiss removes the watcher first, so a dismiss without a prior removal
        // still leaves it registered once.
        postalCodeDropDown.setOnDismissListener {
            postalCodeDropDown.removeTextChangedListener(postalCodeTextChangedTextWatcher)
            postalCodeDropDown.addTextChangedListener(
                postalCodeTextChangedTextWatcher
            )
        }
        postalCodeDropDown.setOnEditorActionListener(OnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || event?.action == KeyEvent.ACTION_DOWN || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                cityInput.editText?.requestFocus()
                return@OnEditorActionListener true
            }
            false
        })
        cityInput.editText?.onFocusChangeListener = OnFocusChangeListener { _: View?, hasFocus: Boolean -> notifyFieldFocus(hasFocus, CITY) }
        cityInput.editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                this@AddressForm.presenter?.onFieldTextChanged(s.toString(), CITY)
            }
        })
        // Leaving the city opens the country list as well as focusing it, because the country is
        // chosen from the list rather than typed.
        cityInput.editText?.setOnEditorActionListener(OnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || event?.action == KeyEvent.ACTION_DOWN || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                countryDropDown.requestFocus()
                countryDropDown.showDropDown()
                return@OnEditorActionListener true
            }
            false
        })
        // Fires for focus moves anywhere in the window, not only inside this form; registered
        // once, and only while the form is attached.
        listenToGlobalFocus { _, _ -> presenter?.onViewFocusChanged() }
        // Only Item.Country entries change the country; any other item type is ignored. The cast
        // assumes the installed CountryArrayAdapter.
        countryDropDown.onItemClickListener = OnItemClickListener { adapterView: AdapterView<*>, _: View?, position: Int, _: Long ->
            val `object` = (adapterView.adapter as CountryArrayAdapter).getItem(position)
            if (`object` is Item.Country) {
                countryCode = `object`.code
                this@AddressForm.presenter?.onCountryChanged()
            }
        }
        // A chosen pair writes its postal code, moves the cursor to the end and then fills the
        // city, which reports a CITY change through the city watcher.
        postalCodeDropDown.onItemClickListener = OnItemClickListener { adapterView: AdapterView<*>, _: View?, i: Int, _: Long ->
            val item = (adapterView.adapter as ArrayAdapter<*>).getItem(i)
            if (item is PostalCodeCity) {
                postalCodeDropDown.setText(item.postalCode)
                postalCodeDropDown.setSelection(postalCodeDropDown.length())
                onFoundCityForPostalCode(item.city)
            }
        }
        // With contentLoaded false there is no content to protect, so lookups are enabled at once.
        if (!contentLoaded) {
            setListenersAfterContentLoaded()
        }
    }

    /**
     * Open so subclasses can supply other countries; the base list comes from
     * generateDomicileCountryItems.
     */
    open val countryArrayAdapter: CountryArrayAdapter
        get() = CountryArrayAdapter(context, context.generateDomicileCountryItems())
    /**
     * Starts empty; onFoundMultipleCitiesForPostalCode fills it later.
     */
    open val postalCodeArrayAdapter: ArrayAdapter<PostalCodeCity>
        get() = ArrayAdapter(
            context,
            android.R.layout.select_dialog_item,
            java.util.ArrayList<PostalCodeCity>()
        )

    /**
     * Field types other than these four are ignored.
     */
    override fun displayError(message: String?, what: AddressFieldType) {
        when (what) {
            STREET -> streetInput.setError(message)
            HOUSE_NUMBER -> streetNumberInput.setError(message)
            POSTAL_CODE -> postalCodeInput.setError(message)
            CITY -> cityInput.setError(message)
            else -> {}
        }
    }

    /**
     * Turns the error off rather than clearing the message; a later setError with a message turns
     * it back on.
     */
    override fun hideError(what: AddressFieldType) {
        when (what) {
            STREET -> streetInput.isErrorEnabled = false
            HOUSE_NUMBER -> streetNumberInput.isErrorEnabled = false
            POSTAL_CODE -> postalCodeInput.isErrorEnabled = false
            CITY -> cityInput.isErrorEnabled = false
            else -> {}
        }
    }

    /**
     * Setting the text fires the city watcher, so the presenter also gets onFieldTextChanged for
     * CITY.
     */
    override fun onFoundCityForPostalCode(city: String) {
        cityInput.editText?.setText(city)
    }

    /**
     * Removing the watcher first keeps the list refresh and the user's choice from starting a new
     * lookup; the dismiss listener adds the watcher back. The adapter is read from the view,
     * because the getter would return a new empty one.
     */
    override fun onFoundMultipleCitiesForPostalCode(citiesForPostalCode: MutableList<PostalCodeCity>) {
        postalCodeDropDown.removeTextChangedListener(postalCodeTextChangedTextWatcher)
        (postalCodeDropDown.adapter as ArrayAdapter<PostalCodeCity>).apply {
            clear()
            addAll(citiesForPostalCode)
        }
        postalCodeDropDown.refreshResults()
    }

    /**
     * A null code is ignored. Passing false to setText keeps the dropdown from filtering or
     * opening for the country name.
     */
    fun setCountry(countryCode: String?) {
        if (countryCode != null) {
            this.countryCode = countryCode
            countryDropDown.setText(getCountryName(countryCode), false)
            presenter?.onCountryChanged()
        }
    }

    /**
     * Storing null for a type stays in the map, but notifyFieldFocus skips it.
     */
    fun setOnFieldFocusChangeListener(listener: OnFocusChangeListener?, what: AddressFieldType) {
        fieldFocusListeners[what] = listener
    }

    fun setOnCountryTouchListener(listener: OnTouchListener?) {
        countryDropDown.setOnTouchListener(listener)
    }

    /**
     * Adds the shared watcher without removing it first.
     */
    fun setListenersAfterContentLoaded() {
        postalCodeDropDown.addTextChangedListener(postalCodeTextChangedTextWatcher)
    }

    override fun getStreet(): String {
        return streetInput.editText?.text.toString()
    }

    /**
     * setText also fires this field's watcher, so the presenter receives the STREET change from
     * the watcher and from this direct call.
     */
    open fun setStreet(street: String?) {
        streetInput.editText?.setText(street)
        presenter?.onFieldTextChanged(street, STREET)
    }

    val houseNumber: String
        get() = streetNumberInput.editText?.text.toString()

    fun setHouseNumber(houseNumber: String?) {
        streetNumberInput.editText?.setText(houseNumber)
        presenter?.onFieldTextChanged(houseNumber, HOUSE_NUMBER)
    }

    override fun getPostalCode(): String {
        return postalCodeDropDown.text.toString()
    }

    /**
     * While the shared watcher is registered, this setText also triggers onPostalCodeTextChanged.
     */
    open fun setPostalCode(postalCode: String?) {
        postalCodeDropDown.setText(postalCode)
        presenter?.onFieldTextChanged(postalCode, POSTAL_CODE)
    }

    override fun getCity(): String {
        return cityInput.editText?.text.toString()
    }

    open fun setCity(city: String?) {
        cityInput.editText?.setText(city)
        presenter?.onFieldTextChanged(city, CITY)
    }

    /**
     * The presenter hears first. Extra listeners get a null view, so they must rely only on
     * hasFocus.
     */
    private fun notifyFieldFocus(hasFocus: Boolean, type: AddressFieldType) {
        presenter?.onFieldFocusChanged(hasFocus, type)
        for (listener in fieldFocusListeners.values) {
            listener?.onFocusChange(null, hasFocus)
        }
    }

    /**
     * Shows or hides only the end icon of the country field; the dropdown itself is unchanged.
     */
    fun showCountryDropdownIcon(show: Boolean) {
        countryInput.isEndIconVisible = show
    }
}
