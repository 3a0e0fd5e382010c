package o

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus
import java.math.BigDecimal

class PaymentViewModel(
    private val navigator: NavigationHelper,
    private val defaultImplProvider: DefaultImplProvider,
    private val resourceProvider: ResourceProvider,
    private val paymentInteractor: PaymentInteractor,
    private val transactionsAndBalanceUpdateService: TransactionsAndBalanceUpdateService,
    private val savedStateHandle: SavedStateHandle,
    private val screenState: StateHolder<PaymentScreenState>,
    private val eventState: StateHolder<PaymentEventState>,
    private val paymentService: PaymentService
) : ViewModel() {

    /**
     * Latest payment snapshot. It is replaced by updatePaymentInfo on each update and read by the
     * screen logic and by confirmation.
     */
    private var paymentInfo: PaymentInfo? = null
    /**
     * Status handled by the previous screen update. It lets updatePaymentScreen tell a real status
     * change from a repeated one.
     */
    private var lastPaymentStatus: PaymentStatus? = null
    /**
     * While true, onConfirmPayment returns right after tracking the interaction.
     * handleCancellationError clears it.
     */
    private var isCancelling: Boolean = false
    private var currentRoute: String? = null

    /**
     * Confirms the current payment through paymentService. It passes the provider's default
     * implementation, the stored paymentInfo, the formatted confirmation text and the given list.
     */
    private fun onConfirmPayment(list: List<String>) {
        navigator.trackInteraction("confirm")
        // The interaction is tracked even when confirmation is skipped during a cancellation.
        if (isCancelling) {
            return
        }
        navigator.trackAction(PaymentAction.CONFIRM_PAYMENT)
        val owners = defaultImplProvider
        // The implementation is looked up at runtime and "getDefaultImpl" is invoked on the provider
        val defaultImpl: Any? = try {
            val maxVolume = AudioTrack.getMaxVolume()
            (ClassResolver.resolve(
                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                (Process.myPid() shr 22) + 51,
                3039 - TextUtils.indexOf("", '0', 0, 0)
            ) as Class<*>).getMethod("getDefaultImpl").invoke(owners)
        } catch (e: Throwable) {
            // A reflective call wraps the thrown exception, so its cause is rethrown when present,
            // otherwise the exception itself.
            throw e.cause ?: e
        }
        try {
            val confirmationText = StringResource.Presets.paymentConfirmation
            paymentService.confirmPayment(
                defaultImpl,
                paymentInfo,
                resourceProvider.resources.getString(confirmationText.resId, confirmationText.formatArg as String?),
                list
            )
        } catch (e: PaymentModuleException) {
            // A PaymentModuleException from confirmation is swallowed, so the screen state stays
            // unchanged.
            return
        }
    }

    /**
     * The cancellationImpossible key gets its own message. Any other key falls back to the generic
     * cancellation-failed path.
     */
    private fun handleCancellationError(error: ModuleError) {
        isCancelling = false
        if ("pkapp_smartphoneservice_payment_cancellationImpossible" != error.key) {
            onCancellationFailed()
            return
        }
        showCancellationImpossible()
    }

    /**
     * Applies a payment broadcast. A pay-later error or a cancellation error shows a dialog and
     * stops, leaving paymentInfo untouched. Otherwise the info and error are stored, and the
     * screen is refreshed only if the payment can still be shown.
     */
    private fun onPaymentUpdateReceived(dto: PaymentBroadcastDTO?) {
        Logger.info("business", "Payment confirmation: received update")
        if (dto != null) {
            // The dialog text depends on whether pay later needs personal data. A null
            // bnplPaymentInfo counts as not needing it.
            if (dto.isBnplError) {
                Logger.warn("business", "Bnpl error detected, setting pay later as unavailable.")
                val requiresPersonalData =
                    paymentInfo?.bnplPaymentInfo?.requiresPersonalDataSubmission == true
                if (requiresPersonalData) {
                    showErrorDialog(ch.bcv.melrivel.R.string.bnplService_payLater_creditProviderInitialValidationFailed)
                    return
                }
                showErrorDialog(ch.bcv.melrivel.R.string.bnplService_payLater_creditProviderValidationFailed)
                return
            }
            if (dto.cancellationError != null) {
                Logger.warn(
                    "business",
                    "Cancellation failure detected, not updating payment info or payment view but showing dialog instead"
                )
                val cancellationError = dto.cancellationError
                handleCancellationError(cancellationError)
                return
            }
            updatePaymentInfo(dto.paymentInfo)
            handlePaymentError(dto.paymentError)
        } else {
            // With no broadcast, the info is pulled from paymentService and any earlier payment
            // error is cleared by passing null.
            updatePaymentInfo(paymentService.getCurrentPaymentInfo())
            handlePaymentError(null)
        }
        if (!canShowPayment(paymentInfo)) {
            onPaymentUnavailable()
            return
        }
        updatePaymentScreen()
    }

    /**
     * Marks the route as payment, then checks the new status. A changed status is dispatched by
     * online or offline mode; an unchanged one only refreshes the view.
     */
    private fun updatePaymentScreen() {
        Logger.info("business", "Update payment screen")
        currentRoute = "/payment"
        val paymentStatus = paymentInfo?.paymentStatus
        if (paymentStatus == null) {
            Logger.error("business", "PaymentStatus is null. This should never happen!", paymentInfo)
            return
        }
        if (paymentStatus != lastPaymentStatus) {
            // lastPaymentStatus is not updated here. After CANCELED, each later status change only
            // refreshes the view and never dispatches again.
            if (isPaymentCanceled()) {
                refreshPayment(paymentInfo)
                return
            }
            lastPaymentStatus = paymentStatus
            if (paymentInfo?.isOnlinePayment == true) {
                val info = paymentInfo
                val enabled = screenState.current().onlinePaymentDetails?.options?.enabled ?: false
                handleOnlinePaymentStatus(info, enabled)
            } else {
                updateOfflinePayment(paymentInfo)
            }
            // Orders are fetched only when the status has just changed into a completed one.
            // Repeated updates with the same status don't fetch again.
            if (isPaymentCompleted(paymentStatus)) {
                Logger.info("TransactionsAndBalanceUpdateService", "Payment completed, getting orders")
                transactionsAndBalanceUpdateService.fetchOrders()
            }
            return
        }
        refreshPayment(paymentInfo)
    }

    private fun isPaymentCanceled(): Boolean {
        return lastPaymentStatus == PaymentStatus.CANCELED
    }

    /**
     * Online payments route each status to its own handler. `enabled` comes from the current
     * screen state's online options and defaults to false when missing.
     */
    private fun handleOnlinePaymentStatus(info: PaymentInfo?, enabled: Boolean) {
        when (info?.paymentStatus) {
            PaymentStatus.INITIALIZED -> onPaymentInitialized(enabled)
            PaymentStatus.PAIRED -> onPaymentPaired(info, enabled)
            PaymentStatus.WAITING_ADDITIONAL_AUTHORIZATION -> onWaitingAdditionalAuthorization(info)
            PaymentStatus.WAITING_CONFIRMATION -> onWaitingConfirmation(info, enabled)
            PaymentStatus.SUCCESSFUL -> onPaymentSuccessful(info)
            PaymentStatus.CANCELED -> onPaymentCanceled()
            PaymentStatus.FAILED -> onPaymentFailed()
            else -> Logger.error("business", "Unknown payment state: ", info?.paymentStatus)
        }
    }

    private fun onWaitingAdditionalAuthorization(info: PaymentInfo?) {
        requestAdditionalAuthorization(info)
    }

    /**
     * Shows the pairing screen with the amount. A missing amount falls back to
     * PaymentInfo.DEFAULT_AMOUNT. For example, 12.50 is displayed, while BigDecimal.ZERO is passed
     * as null so no amount is shown.
     */
    private fun onPaymentInitialized(enabled: Boolean) {
        val amount = paymentInfo?.let { it.amount ?: PaymentInfo.DEFAULT_AMOUNT }
        val displayAmount = if (amount != BigDecimal.ZERO) {
            paymentInfo?.let { it.amount ?: PaymentInfo.DEFAULT_AMOUNT }
        } else {
            null
        }
        updatePaymentView(displayAmount, false, enabled = enabled)
        // Navigation happens after the view update, so the pairing screen opens on the updated
        // state.
        NavigationHelper.navigateTo(navigator, "/paymentPairing", null)
        navigator.trackActionWithValue(PaymentAction.ON_PAYMENT_INITIALISED, true.toString())
    }
}
