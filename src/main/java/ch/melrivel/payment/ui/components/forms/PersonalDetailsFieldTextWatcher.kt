/*
 * Forwards each finished edit of one form field, tagged with its field type, to the form's
 * presenter if one is attached.
 */
package ch.melrivel.payment.ui.components.forms

import android.text.Editable
import common.TextWatcherAdapter

class PersonalDetailsFieldTextWatcher(
    private val form: PersonalDetailsForm,
    private val type: PersonalDetailsFieldType
) : TextWatcherAdapter() {
    override fun afterTextChanged(editable: Editable) {
        form.presenter?.onFieldTextChanged(editable.toString(), type)
    }
}
