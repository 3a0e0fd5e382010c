/*
 * Loads the user profile once, when the view model is created, and publishes the outcome as a
 * read-only flow of pay-later registration states. The state starts as Loading and then becomes
 * loaded data, Error or CommunicationError depending on the fetch result. Both error states copy
 * the email from the state they replace.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.BnplResult.Failure as CommunicationErrorResult
import app.BnplResult.HttpError as ErrorResult
import app.BnplResult.Success as SuccessResult
import app.UserProfileRepository
import o.ReloadContentClickListener.PayLaterRegistrationState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

class PayLaterRegistrationViewModel @Inject constructor(
    private val userProfile: UserProfileRepository,
    private val extra: PayLaterRegistrationService,
) : ViewModel() {

    /**
     * Internal visibility lets other code in the module write states here, while outside callers
     * only see the read-only state below.
     */
    internal val mutableState = MutableStateFlow<PayLaterRegistrationState>(PayLaterRegistrationState.Loading())
    val state = mutableState.asStateFlow()

    init {
        // The fetch runs in viewModelScope, so it is cancelled if the view model is cleared before
        // the result arrives.
        viewModelScope.launch {
            // A success with a null value carries no profile to show, so it ends in Error with no error body.
            when (val result = userProfile.fetchUserProfile()) {
                is SuccessResult -> mutableState.update { result.value?.let { response -> PayLaterRegistrationState.LoadedPayLaterRegistrationData(userProfileResponseInfo = response) } ?: PayLaterRegistrationState.Error(it.email, null) }
                is ErrorResult -> mutableState.update { PayLaterRegistrationState.Error(it.email, result.error) }
                is CommunicationErrorResult -> mutableState.update { PayLaterRegistrationState.CommunicationError(it.email, result.backendModuleError) }
            }
        }
    }
}
