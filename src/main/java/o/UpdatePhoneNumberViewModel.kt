package o

import androidx.lifecycle.ViewModel
import app.PhoneNumber
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.scheme.sdk.retrofit.model.PhoneNumberInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The phone number page of the MELRIVEL ID ([UpdatePhoneNumberScreen]): the number being edited (none for a new
 * one), its check and the page's dialogs. A number is kept without spaces, as the backend stores it.
 */
internal class UpdatePhoneNumberViewModel @Inject constructor() : ViewModel() {
    val uiState = MutableStateFlow(UpdatePhoneNumberUiState())

    /** The number the page was opened with, null for a new one. */
    var original: PhoneNumberInfo? = null
        private set

    private var opened = false

    /** Starts the page once: a registered number can't be changed. */
    fun open(phoneNumber: PhoneNumberInfo?, isDefault: Boolean, registered: PhoneNumberInfo?) {
        if (opened) return
        opened = true
        original = phoneNumber
        uiState.value = UpdatePhoneNumberUiState(
            phoneNumber = PhoneNumber(phoneNumber?.value),
            isDefaultPhoneNumber = isDefault,
            isEditable = registered == null || phoneNumber != registered,
            isCreate = phoneNumber == null,
        )
    }

    fun onPhoneNumberChanged(number: String) {
        uiState.update { it.copy(phoneNumber = PhoneNumber(number)) }
    }

    fun validate(number: String?): FieldValidationState {
        val result = when {
            number.isNullOrBlank() -> FieldValidationState.EMPTY
            !InputValidator.isValidPhoneNumber(number) -> FieldValidationState.INCORRECT
            else -> FieldValidationState.CORRECT
        }
        uiState.update { it.copy(phoneNumberValidationState = result) }
        return result
    }

    fun onDefaultToggleChanged(isDefault: Boolean) {
        uiState.update { it.copy(isDefaultPhoneNumber = isDefault) }
    }

    /**
     * Done: a valid number that none of the MELRIVEL ID's other [numbers] has is handed to [onDone]; one they have
     * opens the duplicate dialog.
     */
    fun done(numbers: List<PhoneNumberInfo>, onDone: (PhoneNumberInfo) -> Unit) {
        val number = uiState.value.phoneNumber.value
        if (validate(number) != FieldValidationState.CORRECT) return
        val entered = PhoneNumberInfo(number!!.replace(" ", ""))
        if (entered != original && entered in numbers) {
            uiState.update { it.copy(showDuplicatedEntryDialog = true) }
        } else {
            onDone(entered)
        }
    }

    /** Back leaves at once when nothing changed; a changed number asks first. */
    fun back(onLeave: () -> Unit) {
        if (uiState.value.phoneNumber.value.orEmpty() == original?.value.orEmpty()) {
            onLeave()
        } else {
            uiState.update { it.copy(showCancelConfirmationDialog = true) }
        }
    }

    fun dismissCancelConfirmation() {
        uiState.update { it.copy(showCancelConfirmationDialog = false) }
    }

    fun dismissDuplicatedEntry() {
        uiState.update { it.copy(showDuplicatedEntryDialog = false) }
    }
}
