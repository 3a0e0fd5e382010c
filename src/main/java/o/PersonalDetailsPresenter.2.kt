/*
 * Validates the personal-details form and drives its error messages. Each field's validity sits in
 * an EnumMap that starts false for every field type, and isValid() is true only once every entry
 * has been set true by the event handlers. Text and month handlers update validity, notify the
 * listener, then show or hide the field error on the attached view. Calls made before attachView
 * or attachListener reach nothing, because both are used through null-safe calls.
 */
package o

import app.ContextService as StringProvider
import ch.bcv.melrivel.R
import ch.melrivel.payment.ui.components.forms.PersonalDetailsFieldType
import ch.melrivel.payment.ui.components.forms.PersonalDetailsFieldType.DATE_OF_BIRTH
import ch.melrivel.payment.ui.components.forms.PersonalDetailsFieldType.FIRST_NAME
import ch.melrivel.payment.ui.components.forms.PersonalDetailsFieldType.LAST_NAME
import ch.melrivel.payment.ui.components.forms.PersonalDetailsFieldType.NATIONALITY

import java.util.EnumMap
import o.FormChangeListener as VisibilityListener

import javax.inject.Inject

class PersonalDetailsPresenter @Inject constructor(resources: StringProvider) : FormContracts.Presenter {
    private var view: FormContracts.View? = null
    @JvmField
    var listener: VisibilityListener? = null
    /**
     * Has no NATIONALITY entry, so an error lookup for that type yields null.
     */
    private val errorMessages = EnumMap<PersonalDetailsFieldType, String>(PersonalDetailsFieldType::class.java)
    private val validity = EnumMap<PersonalDetailsFieldType, Boolean>(PersonalDetailsFieldType::class.java)
    private val touched = EnumMap<PersonalDetailsFieldType, Boolean>(PersonalDetailsFieldType::class.java)
    private val ageErrorMessage: String
    private val invalidCharacterMessage: String
    private var ageCheckEnabled = false

    init {
        for (type in PersonalDetailsFieldType.values()) {
            validity[type] = false
            touched[type] = false
        }
        ageErrorMessage = resources.getString(R.string.pkapp_onb_personalien_05_1_Btn)
        invalidCharacterMessage = resources.getString(R.string.pkapp_onboardingPersonalData_error_invalidCharacter)
        errorMessages[PersonalDetailsFieldType.FIRST_NAME] = resources.getString(R.string.pkapp_personalien_field1_41)
        errorMessages[PersonalDetailsFieldType.LAST_NAME] = resources.getString(R.string.pkapp_personalien_field1_51)
        errorMessages[PersonalDetailsFieldType.DATE_OF_BIRTH] = resources.getString(R.string.pkapp_personalien_input_alert1_1)
    }

    override fun onFocusChanged(focused: Boolean, type: PersonalDetailsFieldType) {
        // Only when a name field loses focus with empty text is the required-field error shown;
        // validity is left unchanged here.
        if (!focused && (type == FIRST_NAME || type == LAST_NAME)) {
            val currentText = when (type) {
                FIRST_NAME -> view?.getFirstName()
                LAST_NAME -> view?.getLastName()
                else -> null
            }
            if (currentText.isNullOrEmpty()) {
                view?.displayError(errorMessages[type], type)
            }
        }
    }

    override fun onTextChanged(text: String?, type: PersonalDetailsFieldType) {
        // A field that has never received text stays silent while empty, so clearing an untouched
        // field shows no error; after the first non-empty text, emptying it again is reported.
        if (touched[type] == false && text.isNullOrEmpty()) return
        touched[type] = true

        val isEmpty = text.isNullOrEmpty()
        // Text must start with a letter and continue with letters, marks, punctuation or space
        // separators: "Anne-Marie" passes, while "-Anne" and "J0hn" fail.
        val hasInvalidChar =
            !text.isNullOrEmpty() && !Regex("^\\p{L}[\\p{L}\\p{M}\\p{P}\\p{Zs}]*$").matches(text)

        validity[type] = !(isEmpty || hasInvalidChar)

        listener?.onChanged()
        if (isEmpty) {
            view?.displayError(errorMessages[type], type)
        } else if (hasInvalidChar) {
            view?.displayError(invalidCharacterMessage, type)
        } else {
            view?.hideError(type)
        }
    }

    override fun onMonthChanged(month: Int) {
        // With the age check on, a month of 11 fails and 12 passes; with it off, any month is
        // valid.
        val ageIsValid = (ageCheckEnabled.not() || month >= 12)
        validity[DATE_OF_BIRTH] = ageIsValid

        listener?.onChanged()
        if (ageIsValid.not()) {
            view?.displayError(ageErrorMessage, DATE_OF_BIRTH)
        } else {
            view?.hideError(DATE_OF_BIRTH)
        }
    }

    override fun onNationalityChecked() {
        // Nationality can only become valid; nothing in this class resets it to false.
        validity[NATIONALITY] = true
        listener?.onChanged()
    }

    override fun onDateOfBirthTextChanged(text: String?) {
        // For validation handling @see onMonthChanged()
        if (text.isNullOrEmpty()) {
            view?.displayError(errorMessages[DATE_OF_BIRTH], DATE_OF_BIRTH)
        }
    }

    override fun attachView(view: FormContracts.View) {
        this.view = view
    }

    override fun attachListener(listener: VisibilityListener?) {
        this.listener = listener
    }

    override fun enableAgeCheck() {
        // Affects only later onMonthChanged calls; a month result already stored is not
        // re-evaluated.
        ageCheckEnabled = true
    }

    override fun isValid(): Boolean {
        return validity.values.all { it }
    }

    override fun refresh() {
        listener?.onChanged()
    }
}
