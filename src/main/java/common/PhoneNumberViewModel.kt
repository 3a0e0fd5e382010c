package common

import androidx.lifecycle.ViewModel
import app.VerificationRepository
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import o.UiState

/**
 * The phone number entry step of registration: the number may be sent once it is a valid mobile
 * number (Swiss when typed without a country code); it is kept in international form for the SMS
 * code step.
 */
class PhoneNumberViewModel @Inject constructor(
    private val repository: VerificationRepository,
) : ViewModel() {
    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    fun onPhoneNumberChanged(phoneNumber: String) {
        mutableUiState.update { it.copy(phoneNumber = phoneNumber, enabled = toE164(phoneNumber) != null) }
    }

    /** Saves the number and then calls onSaved; a number that is not valid is not saved. */
    suspend fun savePhoneNumberAndNavigate(phoneNumber: String, onSaved: () -> Unit) {
        val number = toE164(phoneNumber) ?: return
        mutableUiState.update { it.copy(loading = true) }
        repository.savePhoneNumber(number)
        mutableUiState.update { it.copy(loading = false) }
        onSaved()
    }

    private fun toE164(phoneNumber: String): String? {
        val util = PhoneNumberUtil.getInstance()
        return try {
            val parsed = util.parse(phoneNumber, "CH")
            if (util.isValidNumber(parsed) && util.getNumberType(parsed) == PhoneNumberUtil.PhoneNumberType.MOBILE) {
                util.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164)
            } else {
                null
            }
        } catch (e: NumberParseException) {
            null
        }
    }
}
