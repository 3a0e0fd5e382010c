package common

import ch.melrivel.payment.ui.components.forms.PersonalDetailsFieldType

/**
 * Contract between the personal details form (names, date of birth, nationality) and the
 * presenter that validates it.
 */
interface PersonalDetailsContract {

    interface View {
        val firstName: String
        val lastName: String
        fun displayError(message: String?, what: PersonalDetailsFieldType)
        fun hideError(what: PersonalDetailsFieldType?)
    }

    interface Presenter {
        fun attachView(view: View)
        fun onFieldTextChanged(text: String, type: PersonalDetailsFieldType)
        fun onFieldFocusChanged(hasFocus: Boolean, type: PersonalDetailsFieldType)
        fun onAgeChanged(age: Int)
        fun onNationalitySelected()
        fun onGlobalFocusChanged()
        fun onDatePickerCancelled(dateText: String?)
    }
}
