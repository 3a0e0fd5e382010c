package common

import ch.melrivel.payment.ui.components.forms.PersonalDetailsFieldType
import o.FormChangeListener
import o.FormContracts

/**
 * The personal details form's presenter as the form (PersonalDetailsContract) and the
 * identification step (PersonalDetailsFormContract) call it: each call goes to the form presenter
 * of the tree (o.PersonalDetailsPresenter, written against FormContracts) under its own name.
 */
class PersonalDetailsFormPresenter(private val form: FormContracts.Presenter) : PersonalDetailsFormContract.Presenter {

    override fun attachView(view: PersonalDetailsContract.View) = form.attachView(object : FormContracts.View {
        override fun displayError(message: String?, what: PersonalDetailsFieldType) = view.displayError(message, what)
        override fun hideError(what: PersonalDetailsFieldType) = view.hideError(what)
        override fun getFirstName(): String = view.firstName
        override fun getLastName(): String = view.lastName
    })

    override fun onFieldTextChanged(text: String, type: PersonalDetailsFieldType) = form.onTextChanged(text, type)

    override fun onFieldFocusChanged(hasFocus: Boolean, type: PersonalDetailsFieldType) = form.onFocusChanged(hasFocus, type)

    /** The form reports the age in years from the date of birth; the presenter's check is onMonthChanged. */
    override fun onAgeChanged(age: Int) = form.onMonthChanged(age)

    override fun onNationalitySelected() = form.onNationalityChecked()

    /** Focus moving within the form refreshes the listener, which reads the validity again. */
    override fun onGlobalFocusChanged() = form.refresh()

    override fun onDatePickerCancelled(dateText: String?) = form.onDateOfBirthTextChanged(dateText)

    /** Starting the step turns the age check on. */
    override fun start() = form.enableAgeCheck()

    override fun isValid(): Boolean = form.isValid()

    override fun setListener(listener: FormValidationListener?) =
        form.attachListener(listener?.let { FormChangeListener { it.onFormValidityChanged() } })
}
