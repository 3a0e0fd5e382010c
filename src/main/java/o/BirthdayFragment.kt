/*
 * Collects a card number, expiry and birthday for registration, and lets the form be submitted
 * only when all three are complete and the age is in range. Text changes in the card and expiry
 * fields, and dismissal of the date picker, all lead to updateSubmitState through the companion
 * helpers. A chosen or restored date goes through setBirthday, which formats it, checks the age
 * and moves focus. onSubmit strips whitespace and hands the values to the FormCallback taken in
 * onAttach, and the outcome comes back through onReportSucceeded or onReportFailed.
 */
package o

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeParseException
import java.util.Locale

class BirthdayFragment : BaseRegistrationFragment(), BindingHolder<BirthdayBinding> {

    private var _binding: BirthdayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    override val binding get() = _binding!!

    private lateinit var cardNumberField: EditText
    /**
     * Exact length the card field must reach before submit is enabled: 8 by default, 12 for the
     * Visa/Mastercard variant.
     */
    private var cardNumberLength: Int = 0
    private lateinit var expiryField: EditText
    private var expiryLength: Int = 0
    private lateinit var dateField: EditText
    private lateinit var dateLayout: TextInputLayout

    /**
     * Null until a date is picked or restored; submit stays disabled while it is null.
     */
    private var birthday: LocalDate? = null

    /**
     * Taken from the saved state if present, otherwise from the arguments; a missing key gives
     * false.
     */
    private var isVisaMastercard = false

    private lateinit var listener: FormCallback

    companion object {
        /**
         * Full month name pattern, localized with the default locale each time setBirthday
         * formats.
         */
        private val dateFormatter = DatePatternFormatter.ofPattern("dd. MMMM yyyy")

        @JvmStatic
        fun focusExpiry(fragment: BirthdayFragment) {
            fragment.expiryField.requestFocus()
        }

        @JvmStatic
        fun refreshSubmitState(fragment: BirthdayFragment) {
            fragment.updateSubmitState()
        }

        @JvmStatic
        fun openDatePicker(fragment: BirthdayFragment) {
            fragment.showDatePicker()
        }

        /**
         * Only gaining focus opens the picker, so losing focus does nothing.
         */
        @JvmStatic
        fun openDatePickerIf(fragment: BirthdayFragment, hasFocus: Boolean) {
            if (hasFocus) fragment.showDatePicker()
        }

        @JvmStatic
        fun onFieldChanged(fragment: BirthdayFragment) {
            fragment.updateSubmitState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BirthdayBinding.inflate(inflater, container)

        // getResources() fails when the fragment is not attached
        resources
        cardNumberLength = 8
        resources
        expiryLength = 5

        cardNumberField = binding.cardNumberInput
        expiryField = binding.expiryInput
        dateField = binding.birthdayInput
        dateLayout = binding.birthdayLayout

        val fragment = this
        cardNumberField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onFieldChanged(fragment)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // unused
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // unused
            }
        })

        expiryField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onFieldChanged(fragment)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // unused
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // unused
            }
        })

        // Both focusing and clicking the date field open the picker, so it opens even when the
        // field already has focus.
        dateField.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus -> openDatePickerIf(this, hasFocus) }

        dateField.setOnClickListener { openDatePicker(this) }

        return binding.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The value is the ISO text written by onSaveInstanceState; text that fails to parse
        // yields null and the birthday stays unset.
        if (savedInstanceState != null && savedInstanceState.containsKey("args_holder_birthday")) {
            savedInstanceState.getString("args_holder_birthday")
                ?.let {
                    try {
                        LocalDate.parse(it)
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }
                ?.let { setBirthday(it) }
        }

        isVisaMastercard =
            (savedInstanceState ?: arguments)?.getBoolean("args_card_type_visa_mastercard") == true

        // The 12-character variant swaps the example image, counter, length filter, hint and
        // description, and adds a space-delimiting watcher.
        if (isVisaMastercard) {
            resources
            cardNumberLength = 12
            binding.exampleImage.setImageResource(R.drawable.rch_visa_mastercard_example_front_and_back)
            binding.cardNumberLayout.counterMaxLength = cardNumberLength
            cardNumberField.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(cardNumberLength))
            cardNumberField.addTextChangedListener(DelimitedTextWatcher(" "))
            binding.cardNumberLayout.setHint(ch.bcv.melrivel.R.string.rf_registration_hint_last_12_card_number)
            binding.descriptionText.setText(ch.bcv.melrivel.R.string.rf_registration_description_last_12_card_number)
        }

        setScreenTitle(ch.bcv.melrivel.R.string.rf_registration_title_account_information, 0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless navigateTo() returns a FormCallback.
        listener = (navigateTo() as FormCallback)
    }

    private fun showDatePicker() {
        // The picker opens on the current birthday, which may be null; cancelling moves focus to
        // the expiry field, and any dismissal re-evaluates submit.
        val datePicker = DatePickerFragment
            .newInstance(birthday)
            .also { picker ->
                picker.onDateSelectedListener = object : DatePickerFragment
                .OnDateSelectedListener {
                    override fun onDateSelected(date: LocalDate) {
                        setBirthday(date)
                    }
                }
                picker.onCancelled = { focusExpiry(this) }
                picker.onDismissed = { refreshSubmitState(this) }
            }

        datePicker.show(childFragmentManager)
    }

    fun setBirthday(date: LocalDate) {
        birthday = date
        val dateText = dateFormatter.withLocale(Locale.getDefault()).format(date)

        // The text is set before the age check, so an out-of-range date is still shown next to its
        // error.
        dateField.setText(dateText)

        // Whole years only, so someone born 11 years and 11 months ago gives 11 and is rejected,
        // while 12 and 120 are both accepted.
        val years = Period.between(date, LocalDate.now()).years
        if (years < 12) {
            dateLayout.error = getString(ch.bcv.melrivel.R.string.rf_registration_error_age_too_young)
            dateField.clearFocus()
            return
        } else if (years > 120) {
            dateLayout.error = getString(ch.bcv.melrivel.R.string.rf_registration_error_age_too_old)
            dateField.clearFocus()
            return
        } else {
            dateLayout.error = null
        }

        moveFocusToEmptyField()
    }

    private fun moveFocusToEmptyField() {
        // Focus goes to the first empty field, card number before expiry; if both are filled the
        // date layout just loses focus.
        if (TextUtils.isEmpty(cardNumberField.text)) {
            cardNumberField.requestFocus()
            return
        }

        if (TextUtils.isEmpty(expiryField.text)) {
            expiryField.requestFocus()
            return
        }

        dateLayout.clearFocus()
    }

    private fun updateSubmitState() {
        // All five conditions must hold; with the default lengths, for example, 8 card characters
        // and 5 expiry characters are required exactly.
        val enabled =
            cardNumberField.text.length == cardNumberLength &&
                    expiryField.text.length == expiryLength &&
                    !TextUtils.isEmpty(dateField.text) &&
                    TextUtils.isEmpty(dateLayout.error) &&
                    birthday != null

        setSubmitEnabled(enabled)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as ISO text so onViewCreated can parse it back with LocalDate.parse.
        birthday?.let { outState.putString("args_holder_birthday", it.toString()) }
        outState.putBoolean("args_card_type_visa_mastercard", isVisaMastercard)
    }

    override fun onSubmit() {
        // Disabled first so the form can't be submitted a second time while loading is shown.
        setSubmitEnabled(false)

        showLoading()

        val expiry = expiryField.text.toString().trim().replace("\\s+".toRegex(), "")

        // Whitespace, including spaces added by the delimiting watcher, is removed before the
        // length is used.
        var cardNumber = cardNumberField.text.toString().trim().replace("\\s+".toRegex(), "")
        if (isVisaMastercard) {
            // Keeps eight characters at indices 3 to 10; for "123456789012" this gives "45678901".
            cardNumber = cardNumber.substring(3, 11)
        }

        // The non-null assertion relies on updateSubmitState requiring a birthday before submit is
        // enabled.
        listener.submitForm(cardNumber, expiry, birthday!!)
    }

    override fun onReportSucceeded() {
        setSubmitEnabled(false)
        hideLoading()
        val id = IdGenerator.nextId()
        val onMainThread = Runnable { RegistrationFragment.showNextStep(this, id) }

        // The next step is posted to the UI thread only while the fragment is still added to its
        // activity.
        if (isAdded) {
            activity?.runOnUiThread(onMainThread)
        }
    }

    override fun onReportFailed() {
        showError(ch.bcv.melrivel.R.string.registration_error_no_melrivel_account_available)
    }
}
