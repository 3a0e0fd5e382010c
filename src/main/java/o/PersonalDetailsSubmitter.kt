/*
 * A visibility listener that, on each change, reads the form's names, backend birth date and
 * nationality code, takes the IconUri arrow visibility as terms acceptance, and reports them
 * together as one PersonalDetailsUpdate.
 */
package o

import ch.melrivel.payment.ui.components.forms.PersonalDetailsForm

internal class PersonalDetailsSubmitter(
    private val onPersonalDetailUpdate: (PersonalDetailsUpdate) -> Unit,
    private val form: PersonalDetailsForm,
    private val uri: IconUri
) : VisibilityListener {
    override fun onVisibilityChanged() {
        onPersonalDetailUpdate(
            PersonalDetailsUpdate(
                firstName = form.firstName,
                lastName = form.lastName,
                birthday = form.backEndDateOfBirth,
                nationality = form.nationalityCountryCode,
                termsAccepted = uri.isArrowVisible()
            )
        )
    }
}
