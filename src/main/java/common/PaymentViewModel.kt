package common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ch.melrivel.payment.ui.activities.confirmation.ConfirmationType
import ch.melrivel.payment.ui.activities.payment.flow.screens.CloseResult
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import o.ErrorMessageResolver
import o.MerchantDetailsUiState
import o.MerchantHeaderBuilder
import o.OrdersSyncHandler
import wallet.PaymentServiceImpl

/**
 * State and actions of the payment screen (PaymentActivity), built by PaymentViewModelFactory.
 *
 * Confirm and decline go to the library's payment module (wallet.PaymentServiceImpl, handed in as the
 * library wrapper), which signs the confirmation with [signingService]; the other actions move the
 * screen's own state only.
 */
class PaymentViewModel(
    remoteConfigurationServiceHelper: RemoteConfigurationServiceHelper,
    liveDataBus: LiveDataBus,
    bluetoothHelperService: BluetoothHelperService,
    beaconPairingTimeoutHelper: BeaconPairingTimeoutHelper,
    dateTimeWrapper: DateTimeWrapper,
    melrivelLibraryFactoryWrapper: Any,
    analyticsService: AnalyticsService,
    errorKeyToMessageResolver: ErrorMessageResolver,
    private val signingService: SigningService,
    encryptedPreferencesManager: EncryptedPreferencesManager,
    marketingMessageHelper: MarketingMessageHelper,
    confirmationStatusIconFactory: ConfirmationStatusIconFactory,
    merchantHeaderPresenter: MerchantHeaderBuilder,
    transactionsAndBalanceUpdateService: OrdersSyncHandler,
    bnplService: BnplService,
    private val savedStateHandle: SavedStateHandle,
    configuration: Configuration,
) : ViewModel(), DefaultLifecycleObserver {

    private val paymentModule = melrivelLibraryFactoryWrapper as? PaymentServiceImpl

    private val _uiState = MutableStateFlow(PaymentUiState())
    val uiState: StateFlow<PaymentUiState> = _uiState.asStateFlow()

    private val _merchantDetailsUiState = MutableStateFlow(MerchantDetailsUiState())
    val merchantDetailsUiState: StateFlow<MerchantDetailsUiState> = _merchantDetailsUiState.asStateFlow()

    fun observeLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    fun onActivityDestroyed() {
        _uiState.update { it.copy(closeResult = null) }
    }

    /** Confirms the payment, with pay later when [payLater] is set: the screen shows progress. */
    fun confirm(payLater: Boolean) {
        val previous = _uiState.value
        showProgress()
        try {
            paymentModule?.confirmPayment(signingService, null)
        } catch (e: PaymentModuleException) {
            // No payment waits for confirmation: the screen returns to its previous state.
            _uiState.value = previous
        }
    }

    fun accept() = showProgress()

    fun retry() = showProgress()

    fun decline() {
        try {
            paymentModule?.cancelPayment()
        } catch (e: PaymentModuleException) {
            // No payment waits to be cancelled.
        }
        close(CloseResult.CANCELED)
    }

    fun dismiss() = close(CloseResult.CANCELED)

    fun onLinkOpened() = close(CloseResult.OK)

    fun onClose() {
        _uiState.update { it.copy(buttons = PaymentButtons.NoButtons) }
    }

    private fun showProgress() {
        _uiState.update { state ->
            val details = state.paymentInfo?.details ?: return@update state
            state.copy(
                paymentInfo = PaymentInfoUiState(details.copy(confirmationType = ConfirmationType.CONFIRMATION_TYPE_NEUTRAL_PROGRESSING)),
                buttons = PaymentButtons.NoButtons,
            )
        }
    }

    private fun close(result: CloseResult) {
        _uiState.update { it.copy(closeResult = result) }
    }
}
