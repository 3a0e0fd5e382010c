/*
 * Defines the contract between a personal-details form view and its presenter. The presenter is
 * given the view and a VisibilityListener, then receives focus, text, month and nationality
 * events, answering by showing or hiding per-field errors and reading names back from the view.
 */
package o

import ch.melrivel.payment.ui.components.forms.PersonalDetailsFieldType
import o.FormChangeListener as VisibilityListener

interface FormContracts {

    interface View {

        fun displayError(message: String?, what: PersonalDetailsFieldType)

        fun hideError(what: PersonalDetailsFieldType)

        fun getFirstName(): String

        fun getLastName(): String
    }

    interface Presenter {

        fun attachView(view: View)

        fun attachListener(listener: VisibilityListener?)

        fun onMonthChanged(month: Int)

        fun onNationalityChecked()

        fun onFocusChanged(focused: Boolean, type: PersonalDetailsFieldType)

        fun onDateOfBirthTextChanged(text: String?)

        fun onTextChanged(text: String?, type: PersonalDetailsFieldType)

        fun isValid(): Boolean

        fun enableAgeCheck()

        fun refresh()
    }
}
