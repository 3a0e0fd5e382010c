/*
 * Function object that builds a PersonalDetailsForm from a Context, passing null as the second
 * argument.
 */
package o

import android.content.Context
import ch.melrivel.payment.ui.components.forms.PersonalDetailsForm

internal object ContextToPersonalDetailsForm : (Context) -> PersonalDetailsForm {
    override fun invoke(context: Context) = PersonalDetailsForm(context, null)
}
