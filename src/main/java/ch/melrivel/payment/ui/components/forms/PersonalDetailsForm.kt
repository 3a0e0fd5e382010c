/*
 * A form view for first name, last name, date of birth and nationality that reports edits, focus
 * changes, age and selections to a presenter, and shows the presenter's per-field errors. The
 * constructor reads a styled attribute that can lock the date field. initialize must then be
 * called to attach the presenter, the country adapter and every listener. The date of birth is
 * stored in backEndDateOfBirth by dateSetListener, which both the picker dialog and setDateOfBirth
 * go through. Keyboard actions move focus from first name to last name, then to the date picker or
 * the nationality dropdown.
 */
package ch.melrivel.payment.ui.components.forms

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.components.CommonDatePickerDialogFragment
import ch.melrivel.payment.ui.components.countries.CountryArrayAdapter
import ch.melrivel.payment.ui.components.countries.Item
import ch.melrivel.payment.ui.components.countries.generateCountryItems
import ch.melrivel.payment.ui.components.listeners.OnContinueListener
import com.google.android.material.textfield.TextInputLayout
import common.PersonalDetailsContract
import java.util.EnumMap
import org.joda.time.LocalDate
import org.joda.time.Years

open class PersonalDetailsForm(
    context: Context?,
    attrs: AttributeSet?
) : BaseForm(context, attrs), PersonalDetailsContract.View {

    /**
     * Stays null until setPresenter gets a non-null value, so every callback uses a safe call.
     * PersonalDetailsFieldTextWatcher also reads it.
     */
    internal var presenter: PersonalDetailsContract.Presenter? = null

    @BindView(R.id.firstNameInput)
    lateinit var firstNameInput: TextInputLayout

    @BindView(R.id.lastNameInput)
    lateinit var lastNameInput: TextInputLayout

    @BindView(R.id.dateOfBirthInput)
    lateinit var dateOfBirthField: TextInputLayout

    @BindView(R.id.nationalityDropDown)
    lateinit var nationalityDropDown: AutoCompleteTextView

    @BindView(R.id.nationalityInput)
    lateinit var nationalityInput: TextInputLayout

    /**
     * When true, the date field is disabled and the last-name action skips the picker and opens
     * nationality instead.
     */
    private var dateOfBirthLocked: Boolean = false
    /**
     * Also gives the picker its starting date and the text initialize restores.
     */
    private var backEndDateOfBirth: LocalDate? = null
    /**
     * Set by a dropdown click or by setNationality, which keeps the value even when no list item
     * matches.
     */
    var nationalityCountryCode: String? = null
        private set

    // Set while the date is applied from the backend so the nationality dropdown is not opened
    private var skipNationalityFocus: Boolean = false

    override fun getLayout(): Int = R.layout.common_personal_details_layout

    override val firstName: String
        get() = firstNameInput.editText?.text.toString()

    override val lastName: String
        get() = lastNameInput.editText?.text.toString()

    /**
     * Extra focus listeners per field, called after the presenter with a null view; a missing
     * entry is skipped.
     */
    private val fieldFocusListeners: MutableMap<PersonalDetailsFieldType, View.OnFocusChangeListener?> =
        EnumMap(PersonalDetailsFieldType::class.java)

    /**
     * The picker's month is 0-based, so month 2 with day 5 becomes the 5th of March.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        backEndDateOfBirth = LocalDate(year, month + 1, dayOfMonth)

        // Month abbreviations follow the device locale, for example "05. Mar" in English.
        dateOfBirthField.editText?.setText(backEndDateOfBirth?.toString("dd. MMM yyyy"))

        // Counts only full years, so a birthday one day short of 30 years gives 29.
        presenter?.onAgeChanged(Years.yearsBetween(backEndDateOfBirth, LocalDate.now()).years)

        // After a manual pick, the user moves straight on to nationality; a date filled in from
        // code leaves focus where it is.
        if (!skipNationalityFocus) {
            nationalityDropDown.requestFocus()
            nationalityDropDown.showDropDown()
        }

        // Reset here so the next pick from the picker opens the dropdown again.
        skipNationalityFocus = false
    }

    init {
        // With a null context, attributes is null and the lock stays false.
        val attributes = context?.obtainStyledAttributes(attrs, R.styleable.PersonalDetailsForm)

        dateOfBirthLocked = attributes?.getBoolean(0, false) ?: false

        attributes?.recycle()
    }

    /**
     * JvmOverloads lets Java call initialize() with no argument. A null presenter keeps any
     * presenter set earlier.
     */
    @JvmOverloads
    fun initialize(presenter: PersonalDetailsContract.Presenter? = null) {
        setPresenter(presenter)

        // setNationality searches this adapter, so call it only after initialize.
        nationalityDropDown.setAdapter(countryArrayAdapter)

        // Shows a date that was set before initialize, for example through setDateOfBirth.
        if (backEndDateOfBirth != null) {
            dateOfBirthField.editText?.setText(
                    backEndDateOfBirth?.toString("dd. MMM yyyy").orEmpty()
            )
        }

        // A locked date field is disabled, so its click listener below cannot open the picker.
        dateOfBirthField.isEnabled = !dateOfBirthLocked

        setBackgroundResource(R.color.white)

        firstNameInput.editText?.addTextChangedListener(
            PersonalDetailsFieldTextWatcher(this, PersonalDetailsFieldType.FIRST_NAME)
        )

        // The presenter is told first, then any listener from setFieldOnFocusChangeListener.
        firstNameInput.editText?.setOnFocusChangeListener { view, hasFocus ->
            this.presenter?.onFieldFocusChanged(hasFocus, PersonalDetailsFieldType.FIRST_NAME)
            fieldFocusListeners[PersonalDetailsFieldType.FIRST_NAME]?.onFocusChange(null,
                    hasFocus)
        }

        lastNameInput.editText?.addTextChangedListener(
            PersonalDetailsFieldTextWatcher(this, PersonalDetailsFieldType.LAST_NAME)
        )

        lastNameInput.editText?.setOnFocusChangeListener { view, hasFocus ->
            this.presenter?.onFieldFocusChanged(hasFocus, PersonalDetailsFieldType.LAST_NAME)
            fieldFocusListeners[PersonalDetailsFieldType.LAST_NAME]?.onFocusChange(null,
                    hasFocus)
        }

        dateOfBirthField.editText?.setOnClickListener { showDatePickerDialog() }

        // Only Item.Country entries change the code; other entries are ignored. The cast relies on
        // the adapter set above.
        nationalityDropDown.setOnItemClickListener { parent, view, position, id ->
            (parent.adapter as CountryArrayAdapter).getItem(position).let { item ->
                if (item is Item.Country) {
                    nationalityCountryCode = item.code
                    this.presenter?.onNationalitySelected()
                }
            }
        }

        // keyEvent is null for plain IME actions, so -1 makes the key checks fail and only
        // actionId decides. Returning true consumes the action.
        firstNameInput.editText?.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, keyEvent ->
            val keyEventAction = keyEvent?.action ?: -1
            val keyEventCode = keyEvent?.keyCode ?: -1

            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
                    keyEventAction == KeyEvent.ACTION_DOWN || keyEventCode == KeyEvent.KEYCODE_ENTER) {
                lastNameInput.editText?.requestFocus()
                return@OnEditorActionListener true
            } else {
                return@OnEditorActionListener false
            }
        })

        lastNameInput.editText?.setOnEditorActionListener { textView, actionId, keyEvent ->
            val keyEventAction = keyEvent?.action ?: -1
            val keyEventCode = keyEvent?.keyCode ?: -1

            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT ||
                    keyEventAction == KeyEvent.ACTION_DOWN || keyEventCode == KeyEvent.KEYCODE_ENTER) {

                // A locked date cannot be edited, so focus goes straight to nationality.
                if (!dateOfBirthLocked) {
                    showDatePickerDialog()
                } else {
                    nationalityDropDown.requestFocus()
                    nationalityDropDown.showDropDown()
                }

                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        // Each global focus change is passed to the presenter.
        listenToGlobalFocus { _, _ -> presenter?.onGlobalFocusChanged() }
    }

    /**
     * Builds a new adapter on every read. Subclasses can override it to supply a different list.
     */
    open val countryArrayAdapter: CountryArrayAdapter
        get() = CountryArrayAdapter(context, context.generateCountryItems())

    fun setNextFocusWhenDone(view: View?) {
        // Überflüssig, da hier für die Nationalität ein Dropdown verwendet wird
    }

    /**
     * Only the three text fields can show an error; nationality and other types are ignored.
     */
    override fun displayError(message: String?, what: PersonalDetailsFieldType) {
        when (what) {
            PersonalDetailsFieldType.FIRST_NAME -> firstNameInput.error = message
            PersonalDetailsFieldType.LAST_NAME -> lastNameInput.error = message
            PersonalDetailsFieldType.DATE_OF_BIRTH -> dateOfBirthField.error = message
            else -> {}
        }
    }

    /**
     * Turning errors off clears the message and the space kept for it; a null type falls through
     * to else.
     */
    override fun hideError(what: PersonalDetailsFieldType?) {
        when (what) {
            PersonalDetailsFieldType.FIRST_NAME -> firstNameInput.isErrorEnabled = false
            PersonalDetailsFieldType.LAST_NAME -> lastNameInput.isErrorEnabled = false
            PersonalDetailsFieldType.DATE_OF_BIRTH -> dateOfBirthField.isErrorEnabled = false
            else -> {}
        }
    }

    /**
     * Converts the 1-based monthOfYear to the 0-based value the listener expects. It also reports
     * the age and, through the flag, keeps the dropdown closed. A null date leaves the stored date
     * unchanged.
     */
    fun setDateOfBirth(backendDateOfBirth: LocalDate?) {
        if (backendDateOfBirth != null) {
            skipNationalityFocus = true
            dateSetListener.onDateSet(null,
                    backendDateOfBirth.year,
                    backendDateOfBirth.monthOfYear - 1,
                    backendDateOfBirth.dayOfMonth)
        }
    }

    fun getBackEndDateOfBirth(): LocalDate? {
        return backEndDateOfBirth
    }

    /**
     * Replaces the focus-moving listeners set in initialize; when called before initialize, those
     * listeners overwrite this one.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?,
                                  what: PersonalDetailsFieldType) {
        when (what) {
            PersonalDetailsFieldType.FIRST_NAME -> firstNameInput.editText?.setOnEditorActionListener(listener)
            PersonalDetailsFieldType.LAST_NAME -> lastNameInput.editText?.setOnEditorActionListener(listener)
            else -> {}
        }
    }

    /**
     * A null listener removes the entry. The change applies on the next focus change without
     * calling initialize again.
     */
    fun setFieldOnFocusChangeListener(listener: View.OnFocusChangeListener?, what: PersonalDetailsFieldType) {
        fieldFocusListeners[what] = listener
    }

    open fun setFirstName(firstName: String?) {
        firstNameInput.editText?.setText(firstName)
    }

    /**
     * A null presenter is ignored. attachView lets the presenter call back into this form.
     */
    open fun setPresenter(presenter: PersonalDetailsContract.Presenter?) {
        if (presenter != null) {
            this.presenter = presenter
            presenter.attachView(this)
        }
    }

    open fun setLastName(lastName: String?) {
        lastNameInput.editText?.setText(lastName)
    }

    /**
     * Passing false to setText fills the text without filtering or opening the dropdown. The
     * presenter is notified even when no item matches.
     */
    fun setNationality(countryCode: String?) {
        if (countryCode != null) {
            nationalityCountryCode = countryCode
            val count = nationalityDropDown.adapter.count
            for (i in 0 until count) {
                val item = nationalityDropDown.adapter.getItem(i) as Item
                if (item is Item.Country && countryCode == item.code) {
                    nationalityDropDown.setText(item.text, false)
                    break
                }
            }
            presenter?.onNationalitySelected()
        }
    }

    /**
     * Null only without a context; otherwise the context is cast to AppCompatActivity.
     */
    open val supportFragmentManager: FragmentManager?
        get() = if (context == null) {
            null
        } else {
            (context as AppCompatActivity).supportFragmentManager
        }

    /**
     * The dialog is tagged with the fragment's class name, so that tag is how an open dialog is
     * found.
     */
    private fun showDatePickerDialog() {
        val fragmentManager = supportFragmentManager
        // Do not open a second picker while one is already shown
        if (fragmentManager?.findFragmentByTag(CommonDatePickerDialogFragment::class.java.name) != null) {
            return
        }
        // Moves focus onto the form itself, away from the name fields, before the dialog opens.
        requestFocus()
        // With no stored date, year, month and day are all 0.
        val year = backEndDateOfBirth?.year ?: 0
        val month = backEndDateOfBirth?.let { it.monthOfYear - 1 } ?: 0
        val day = backEndDateOfBirth?.dayOfMonth ?: 0
        if (fragmentManager != null) {
            val dialog = CommonDatePickerDialogFragment.getInstance(year, month, day)
            dialog.setDatePickerListener(dateSetListener)
            dialog.setOnContinueListener(object : OnContinueListener {
                override fun onCancel() {
                    // Reports the field text as it stands, which may be empty if no date was
                    // chosen yet.
                    presenter?.onDatePickerCancelled(dateOfBirthField.editText?.text?.toString())
                }

                override fun onContinue() {}
            })
            // Shows the dialog only when this instance is not already visible or added.
            if (!dialog.isVisible && !dialog.isAdded) {
                dialog.show(fragmentManager, CommonDatePickerDialogFragment::class.java.name)
            }
        }
    }

    fun setOnNationalityTouchListener(onTouchListener: View.OnTouchListener?) {
        nationalityDropDown.setOnTouchListener(onTouchListener)
    }

    /**
     * Controls only the end icon of the nationality input layout; the dropdown is unaffected.
     */
    fun showNationalityDropdownIcon(show: Boolean) {
        nationalityInput.isEndIconVisible = show
    }
}
