/*
 * Backs a screen that collects an e-mail address for loading by IBAN. On creation it loads the
 * customer's stored address on a background scope, validates it and publishes the result through
 * uiState. sendEmail then asks the network client to send a code to the address it is given.
 * Results reach the UI in two ways: uiState holds the loaded content and the send outcome, while
 * screenFlow carries one-off navigation events. Loading starts in init, so nothing has to be
 * called before collecting.
 */
package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.loadmoney.esr.LoadByIbanDestinationActivityScreen
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoadByIbanEmailViewModel @Inject constructor(
    private val client: SmartphoneNetworkClient,
    private val handler: MessageHandler,
    val store: ValueStore,
) : ViewModel() {
    /**
     * Built from viewModelScope's context plus the background context; where both define the same
     * element, the background one takes precedence.
     */
    private val scope = CoroutineScope(viewModelScope.coroutineContext + CoroutineContexts.background())

    /**
     * Starts as Loading; the init job replaces it with Loaded or Failed.
     */
    private val state = MutableStateFlow(
        UiState(
            content = EmailContent.Loading,
        ),
    )
    val uiState: StateFlow<UiState> = state.asStateFlow()

    /**
     * Has no replay and no buffer, so emit suspends until every collector takes the event, and an
     * event emitted with no collector is dropped.
     */
    private val screens = MutableSharedFlow<LoadByIbanDestinationActivityScreen>()
    val screenFlow: SharedFlow<LoadByIbanDestinationActivityScreen> = screens.asSharedFlow()

    init {
        // Turns any exception thrown while loading the customer into Failed content instead of
        // leaving the screen in Loading.
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            state.update {
                it.copy(
                    content = EmailContent.Failed(ScreenError(ex, null)),
                )
            }
        }
        scope.launch(exceptionHandler) {
            // A missing address becomes an empty string, which is then validated like any other
            // input.
            val email = handler.loadCustomer().email.orEmpty()
            // The loaded input counts as valid only when validation returns CORRECT.
            val validation = validateEmail(email)
            state.update {
                it.copy(
                    content = EmailContent.Loaded(
                        input = email,
                        validation = validation,
                        isValid = validation == FieldValidationState.CORRECT,
                    ),
                )
            }
        }
    }

    fun sendEmail(email: String) {
        scope.launch {
            val response = client.sendEmailCode(email)
            when (response) {
                is ApiSuccess -> {
                    // Emitted in a separate job so that the state update below does not wait for a
                    // collector to receive the event.
                    scope.launch {
                        screens.emit(LoadByIbanDestinationActivityScreen.CONFIRMATION_EMAIL_SENT)
                    }
                    // Clearing sendState removes any earlier send failure.
                    state.update { it.copy(sendState = null) }
                }
                is ApiException,
                is ApiError,
                -> {
                    // Exactly one of these casts succeeds: an ApiError supplies its own error, and
                    // an ApiException is converted with toBackendModuleError.
                    val errorBE = (response as? ApiError)?.error
                    val exception = (response as? ApiException)?.let {
                        it.toBackendModuleError()
                    }
                    state.update {
                        it.copy(
                            sendState = EmailSendState.Failed(errorBE ?: exception),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Checks the address against the shared email pattern.
 */
private fun validateEmail(email: String): FieldValidationState {
    val emailPattern = ValidationPatterns.EMAIL
    return FieldValidationState.validate(email, emailPattern)
}
