package app

import androidx.lifecycle.ViewModel
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.scheme.sdk.retrofit.model.EmailInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import o.EmailInput
import o.UpdateEmailUiState

/**
 * The e-mail page of the MELRIVEL ID: the entered e-mail and what the page shows about it ([toUiState] is what
 * `o.UpdateEmailScreen` shows). The page's actions (`ui/activities/obnevan/Email*Action.kt`) change [state].
 */
internal class EmailViewModel @Inject constructor() : ViewModel() {
    val state = MutableStateFlow(State())

    /** Set once the user typed or focused the field; only then does back ask before discarding. */
    var submitted = false

    private var opened = false

    /** Starts the page with the e-mail being edited (none for a new one) and whether it is the default one. */
    fun open(email: EmailInfo?, isDefault: Boolean) {
        if (opened) return
        opened = true
        state.value = State(email = email ?: EmailInfo(""), isEdited = email != null, isDefault = isDefault,
            showDefaultToggle = email != null && !isDefault)
    }

    data class State(
        val email: EmailInfo = EmailInfo(""),
        val validationState: FieldValidationState = FieldValidationState.UNCHECKED,
        val isFocused: Boolean = false,
        val isEdited: Boolean = false,
        val isDefault: Boolean = false,
        val showDiscardDialog: Boolean = false,
        val showDuplicateEmailError: Boolean = false,
        /** Whether the user may make it the default: a new one becomes the default anyway, the default one stays it. */
        val showDefaultToggle: Boolean = false,
    ) {
        fun toUiState() = UpdateEmailUiState(EmailInput(email.value), isDefault, showDefaultToggle, !isEdited, validationState,
            showDiscardDialog, showDuplicateEmailError)
    }
}
