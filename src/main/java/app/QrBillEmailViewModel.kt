package app

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.payment.ui.activities.common.FieldValidationState
import ch.melrivel.payment.ui.activities.loadmoney.esr.LoadByIbanDestinationActivityScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import o.BackgroundDispatchers
import o.EmailValidationUiState
import o.ErrorInfo
import o.SmartphoneNetworkClient

/**
 * The QR bill by e-mail (LoadMoneyByIbanActivity's e-mail destination), after the rules of
 * app/LoadByIbanEmailViewModel.kt (another version): the customer's e-mail is offered, checked
 * as it is typed and when the field loses focus, and sent as the ESR request; a sent request
 * leads to the confirmation.
 */
class QrBillEmailViewModel @Inject constructor(
    private val client: SmartphoneNetworkClient,
    private val service: SmartphoneNetworkService,
) : ViewModel() {
    private val scope = viewModelScope + BackgroundDispatchers.dispatcher()

    private val mutableState = MutableStateFlow<EmailValidationUiState>(EmailValidationUiState.Idle)
    val state: StateFlow<EmailValidationUiState> = mutableState.asStateFlow()

    private val screens = MutableSharedFlow<LoadByIbanDestinationActivityScreen>()
    val navigation: SharedFlow<LoadByIbanDestinationActivityScreen> = screens.asSharedFlow()

    private var email = ""

    init {
        scope.launch {
            // A customer without an e-mail (or a failed read) starts with an empty field.
            val customerEmail = runCatching { service.findPrivateCustomerInfo().body()?.email }.getOrNull()
            showEmail(customerEmail.orEmpty(), validate(customerEmail.orEmpty()))
        }
    }

    /** While typing, only a valid address is marked; errors wait until the field loses focus. */
    fun onEmailChanged(email: String) {
        val validation = validate(email)
        showEmail(email, if (validation == FieldValidationState.CORRECT) validation else FieldValidationState.UNCHECKED)
    }

    fun onEmailFocusChanged(email: String) {
        showEmail(email, validate(email))
    }

    fun onEmailNextClicked(email: String) {
        scope.launch {
            when (val result = client.sendEsr(email)) {
                is BnplResult.Success -> screens.emit(LoadByIbanDestinationActivityScreen.CONFIRMATION_EMAIL_SENT)
                is BnplResult.HttpError -> mutableState.value = EmailValidationUiState.Error(ErrorInfo().apply { errorCode = result.code })
                is BnplResult.Failure -> mutableState.value = EmailValidationUiState.Error(ErrorInfo())
            }
        }
    }

    fun onDismissActionErrorDialog() {
        showEmail(email, validate(email))
    }

    private fun showEmail(email: String, validation: FieldValidationState) {
        this.email = email
        mutableState.value = EmailValidationUiState.Data(email, validation, validate(email) == FieldValidationState.CORRECT)
    }

    private fun validate(email: String): FieldValidationState =
        FieldValidationState.validateRegex(email, Patterns.EMAIL_ADDRESS.pattern())
}
