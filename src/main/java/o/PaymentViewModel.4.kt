/*
 * Routes payment lifecycle events (pairing, confirmation request, success, cancel and error) to a
 * screen route and an analytics action. Each handler reads flags on a PaymentInfo, or the stored
 * lastError, in a fixed priority order, and the first match picks the helper call and the route.
 * The handler then navigates and tracks the action. Success also saves the payment info. Cancel
 * and error take their outcome from lastError, and the error handler keeps its chosen route in
 * errorScreen until it navigates.
 */
package o

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import java.math.BigDecimal
import org.joda.time.DateTime

class PaymentViewModel(
    private val stateStore: PaymentStateStore,
    private val navigator: Navigator,
    private val tracker: EventTracker,
    private val savedState: SavedStateHandle,
) : ViewModel() {

    /**
     * Read by the cancel and error handlers. Its key, or the key of a ModuleError it wraps,
     * becomes the tracked error detail.
     */
    private var lastError: ModuleError? = null

    private var stateFlag: Boolean = false

    /**
     * Route chosen by onPaymentError. It is reset to the failure route at the start of each call,
     * so a timeout route from an earlier call never carries over.
     */
    private var errorScreen: String = ""

    // A zero amount is passed on as no amount at all.
    private fun onPairingConfirmed(info: PaymentInfo, isLegacyPaymentSheetApp: Boolean) {
        // A null amount falls back to DEFAULT_AMOUNT before the zero check. An amount of 12.50 is
        // passed on unchanged.
        val payAmount = if ((info.amount ?: PaymentInfo.DEFAULT_AMOUNT) == BigDecimal.ZERO) null else info.amount ?: PaymentInfo.DEFAULT_AMOUNT
        // Merchant presence is inferred only from the order UUID being set.
        val isMerchantPresent = info.orderUuid != null
        onPaymentStarted(payAmount, isMerchantPresent, isLegacyPaymentSheetApp = isLegacyPaymentSheetApp)
        navigator.navigate("/paymentPairing")
        navigator.trackActionWithDetail(PaymentAction.ON_PAYMENT_PAIRED, info.orderType?.toString() ?: "")
    }

    private fun onConfirmationNeeded(info: PaymentInfo, isLegacyPaymentSheetApp: Boolean) {
        // Order matters: isCombinedWithUof is checked first, so a payment combined with UOF goes
        // to merchant confirmation even when confirmationNeeded is also true.
        when {
            info.isCombinedWithUof -> handleMerchantConfirmation(info)
            info.confirmationNeeded -> {
                // Pre-auth payments skip saving the payment info. Other payments are saved before
                // navigating.
                if (info.isPreAuth) {
                    sendConfirmationRequired()
                    navigator.navigate("/paymentPairingConfirmation")
                    navigator.trackAction(PaymentAction.ON_PAYMENT_CONFIRMATION_REQUIRED)
                } else {
                    onConfirmationRequestSent(info)
                    savePaymentInfo(info)
                    navigator.navigate("/paymentPairingConfirmation")
                    navigator.trackAction(PaymentAction.ON_PAYMENT_CONFIRMATION_REQUIRED)
                }
            }
            else -> {
                // Unlike onPairingConfirmed, a zero amount is passed on here as is.
                val payAmount = info.amount ?: PaymentInfo.DEFAULT_AMOUNT
                val isMerchantPresent = info.orderUuid != null
                onPaymentStarted(payAmount, isMerchantPresent, isAutoConfirmation = true, isLegacyPaymentSheetApp = isLegacyPaymentSheetApp)
                navigator.navigate("/paymentPairing")
                onInitiatePayingProgress()
            }
        }
    }

    private fun onPaymentSuccess(info: PaymentInfo) {
        // Branches are tested top-down and only the first match runs. A pre-auth payment that is
        // also partial therefore gets the pre-auth success screen.
        when {
            info.isPreAuth -> {
                val date = DateTime.now()
                onAuthenticated(date)
                navigator.navigate("/paymentPairingSuccess")
            }
            info.partial -> {
                val confirmedAmount = info.confirmedAmount
                val remainingAmount = info.remainingAmount
                showPartialPaymentSuccess(confirmedAmount, remainingAmount)
                navigator.navigate("/paymentPairingPartialSuccess")
            }
            useNFCFowarding() -> {
                navigator.navigate("/browserToAppConfirmationAndroid")
                redirectExternalUrl()
            }
            clear(info) -> {
                val completedOn = DateTime.now()
                showPaymentWithBnplSuccess(completedOn, info)
                navigator.navigate("/paymentPairingSuccess")
            }
            withUofConfirmation(info) -> {
                val completedOn = DateTime.now()
                val amount = info.amount ?: PaymentInfo.DEFAULT_AMOUNT
                showPaymentWithUofRegistrationSuccess(completedOn, amount)
                navigator.navigate("/paymentAndUofRegistrationSuccess")
            }
            shouldRedirectExternalUrl() -> {
                navigator.navigate("/paymentPairingSuccess")
                redirectExternalUrl()
            }
            isSwissplitTransaction(info) -> {
                val completedOn = DateTime.now()
                val amount = info.amount ?: PaymentInfo.DEFAULT_AMOUNT
                if (info.bnplProduct == null) {
                    handleSwissplitPaymentCompleted(completedOn, amount)
                } else {
                    handleSwissplitBnplPaymentCompleted(completedOn, amount)
                }
                navigator.navigate("/paymentPairingSuccess")
            }
            else -> {
                handleNormalPaymentSuccess(info, shouldShowDetails())
                navigator.navigate("/paymentPairingSuccess")
            }
        }
        // Runs after whichever branch matched, so every success saves the info and tracks the same
        // action.
        savePaymentInfo(info)
        navigator.trackAction(PaymentAction.ON_PAYMENT_SUCCESS)
    }

    private fun handleMerchantConfirmation(info: PaymentInfo) {
        val amount = info.amount ?: PaymentInfo.DEFAULT_AMOUNT
        // A missing merchant name is passed on as an empty string.
        val merchantName = info.merchantName ?: ""

        merchantConfirmationRequestSent(amount, merchantName, info.isMandatoryUofRegistration)
        navigator.navigate("/paymentAndUofRegistrationConfirmation")
        navigator.trackAction(PaymentAction.ON_PAYMENT_CONFIRMATION_REQUIRED)
    }

    private fun onPaymentCanceled() {
        if (useNFCFowarding()) {
            cancelTransaction()
        } else {
            onError(toPaymentError(lastError))
        }

        navigator.navigate("/paymentPairingCancel")
        navigator.trackAction(PaymentAction.ON_PAYMENT_CANCELLED)
    }

    private fun onPaymentError() {
        errorScreen = "/paymentPairingFailed"
        // Defaults to the top-level error's key. Only the timeout branch may replace it.
        var errorKey: String? = lastError?.key
        when {
            useNFCFowarding() -> cancelTransaction()
            // WebSocket and server connection errors count as a timeout only when no confirmation
            // is pending. With a pending confirmation they fall through to the later checks.
            !hasPendingConfirmation() && (onWebSocketError(lastError) || onServerConnectionError(lastError)) -> {
                errorScreen = "/paymentPairingFeTimeout"
                reportTimeout()
                // A wrapped module error carries the key to report.
                if (lastError?.cause is ModuleError) {
                    errorKey = (lastError?.cause as ModuleError?)?.key
                }
            }
            // These error kinds go through onError. Any other error goes through onErrorWithCode.
            onPaymentTimeoutPaidExternally(lastError) ||
                onPaymentTimeoutNotPaid(lastError) ||
                onExternalAppInvocationError(lastError) ||
                onUnsupportedOperation(lastError) -> onError(toPaymentError(lastError))
            else -> onErrorWithCode(toPaymentError(lastError))
        }

        // Either the failure or the timeout route. The NFC forwarding branch keeps the failure
        // route.
        navigator.navigate(errorScreen)
        // A null key is tracked as an empty detail.
        navigator.trackActionWithDetail(PaymentAction.ON_PAYMENT_ERROR, errorKey ?: "")
    }

    companion object {
        // True when both the receipt URL and the receipt button text are non-empty.
        private fun clear(info: PaymentInfo): Boolean {
            val isReceiptUrlNotEmpty = info.receiptUrl?.isNotEmpty() == true
            val isButtonTextNotEmpty = info.receiptButtonText?.isNotEmpty() == true
            return isReceiptUrlNotEmpty && isButtonTextNotEmpty
        }
    }
}
