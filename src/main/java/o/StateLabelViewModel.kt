/*
 * Fetches IBAN top-up details once at creation and publishes the outcome as a ConnectionResult
 * state. A separate shared flow carries one-off screen events. The state starts as Idle and
 * becomes Success with the recipient IBAN, address and reference, or Failure wrapping the client's
 * error. Both run in viewModelScope plus a background dispatcher, so work is cancelled when the
 * view model is cleared.
 */
package o

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.BnplResult.Failure as ApiFailure
import app.BnplResult.HttpError as ApiError
import app.BnplResult.Success as ApiSuccess
import ch.melrivel.issuing.walletapp.retrofit.model.GetIBANTopUpDetailsResponseInfo
import ch.melrivel.payment.ui.activities.loadmoney.esr.LoadByIbanDestinationActivityScreen
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import javax.inject.Inject
import o.BackgroundDispatchers as DispatcherProvider

class StateLabelViewModel @Inject constructor(
    private val smartphoneClient: SmartphoneNetworkClient,
    val stateRepository: StateRepository
) : ViewModel() {


    /**
     * Adding the dispatcher keeps viewModelScope's job, so coroutines launched here end when the
     * view model is cleared.
     */
    val scope: CoroutineScope = viewModelScope + DispatcherProvider.dispatcher()


    /**
     * Holds only the latest result, so a collector that subscribes late still sees the outcome of
     * the init request.
     */
    private val resultFlow = MutableStateFlow<ConnectionResult>(ConnectionResult.Idle)
    val stateSource: StateFlow<ConnectionResult> = resultFlow.asStateFlow()

    /**
     * Uses no replay and no buffer: an event emitted while nobody collects is lost, and with
     * collectors present, emit suspends until they receive it.
     */
    private val screenFlow = MutableSharedFlow<LoadByIbanDestinationActivityScreen>()
    val screenEvents: SharedFlow<LoadByIbanDestinationActivityScreen> = screenFlow.asSharedFlow()


    init {
        scope.launch {
            when (val result = smartphoneClient.getIbanTopUpDetails()) {
                is ApiSuccess<*> -> {
                    // A success carrying a null body is treated as a failure below.
                    val responseInfo =
                        result.value as GetIBANTopUpDetailsResponseInfo?
                    if (responseInfo != null) {
                        resultFlow.value = ConnectionResult.Success(
                            responseInfo.recipientIban,
                            responseInfo.recipientAddress,
                            responseInfo.reference
                        )
                    } else {
                        AppLog.info("business", "Iban top up details is empty")
                        // A fresh NullPointerException serves as the error for an empty body, with
                        // no ErrorResponseInfo.
                        resultFlow.value = ConnectionResult.Failure(
                            ErrorDetails(NullPointerException(), null)
                        )
                    }
                }

                is ApiFailure, is ApiError -> {
                    // Only one of these casts succeeds, so exactly one of error and errorInfo is
                    // set, depending on the result type.
                    val error: BackendModuleError? = (result as? ApiFailure)?.backendModuleError
                    val errorInfo = (result as? ApiError)?.error as ErrorResponseInfo?
                    resultFlow.value = ConnectionResult.Failure(
                        ErrorDetails(error, errorInfo)
                    )
                }
            }
        }
    }

    fun qrBillEmailRequestClicked() {
        // The emit is launched because it suspends.
        scope.launch {
            screenFlow.emit(LoadByIbanDestinationActivityScreen.REQUEST_QR_BILL_VIA_EMAIL)
        }
    }


}
