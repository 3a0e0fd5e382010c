/*
 * Drives an offline payment pairing screen: onOfflinePaymentUpdate turns each PaymentStatus of an
 * incoming PaymentInfo into a screen change, a tracked analytics screen and usually an event.
 * Failures and cancellations go through resolveOutcome, which picks a PairingOutcome from the
 * stored moduleError and, for offline payments, may mark the stored paymentInfo CANCELED. A
 * WAITING_CONFIRMATION status runs confirmOfflinePayment, which fills in offline values, gets the
 * payment service through reflection and passes it to paymentConfirmer. Discount display lives in
 * the shared paymentDispatcher state and is written with a compare-and-set loop.
 */
package o

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModel
import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction
import ch.melrivel.payment.ui.activities.payment.flow.screens.PaymentResultCoupon
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus
import java.math.BigDecimal
import java.util.UUID

class PaymentPairingViewModel : ViewModel() {

    /**
     * Read by onPaymentFailed and the CANCELED branch to choose the outcome, so it must hold the
     * latest error before those run.
     */
    private var moduleError: ModuleError? = null

    /**
     * resolveOutcome reads and may change this stored object, not the PaymentInfo passed to
     * onOfflinePaymentUpdate.
     */
    private var paymentInfo: PaymentInfo? = null

    private var paymentStatus: PaymentStatus? = null

    /**
     * Each lateinit field must be assigned before any handler runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaSession: PairingTimestampStore

    private lateinit var navigator: PaymentAnalytics

    private lateinit var paymentServiceHolder: PaymentServiceHolder

    private lateinit var resourceProvider: ResourceProvider

    private lateinit var paymentDispatcher: StateHolder<PairingUiState>

    private lateinit var uiState: ReadOnlyState<PairingUiState>

    private lateinit var events: ReadOnlyState<PairingEvent>

    private lateinit var paymentConfirmer: PaymentConfirmer

    private fun updateDiscountInfo(info: PaymentInfo?) {
        val state = this.paymentDispatcher
        // Retries until the state update is applied atomically
        do {
            // buildDiscountInfo is called inside the loop, so each retry rebuilds the value from
            // info.
            val current = state.current()
        } while (!state.compareAndSet(current, current.copy(discountInfo = buildDiscountInfo(info))))
    }

    /**
     * Returns null when info or its discount is null, or the discount is not above zero. Example:
     * a discount of 2.50 with one cashback coupon gives DiscountInfo(formatted 2.50,
     * CASHBACK_COUPON), and with no cashback coupons it gives SAVINGS_COUPON.
     */
    private fun buildDiscountInfo(info: PaymentInfo?): DiscountInfo? {
        if (info == null) {
            return null
        }
        val discount: BigDecimal = info.discount ?: return null
        if (discount.toDouble() > 0.0) {
            val formatted = AmountFormatter.format(discount, true)
            var paymentResultCoupon = PaymentResultCoupon.SAVINGS_COUPON
            for (coupon in info.coupons) {
                if (CouponTypes.isCashbackCoupon(coupon)) {
                    paymentResultCoupon = PaymentResultCoupon.CASHBACK_COUPON
                    break
                }
            }
            return DiscountInfo(formatted, paymentResultCoupon)
        }
        return null
    }

    private fun onOfflinePaymentUpdate(info: PaymentInfo?) {
        AppLog.logDebug("business", "set last pairing timestamp longer than beacon pairing timeout")
        // This uses 60000L, while hideLoadingWithoutError uses 5000L.
        this.mediaSession.setLastPairingTimestamp(60000L)
        when (info?.paymentStatus) {
            PaymentStatus.INITIALIZED -> {
                showPairingScreen()
                PaymentAnalytics.trackScreen(this.navigator, "/paymentPairing", null)
                this.navigator.logEventWithValue(PaymentAction.ON_PAYMENT_INITIALISED, false.toString())
            }
            PaymentStatus.PAIRED, PaymentStatus.WAITING_ADDITIONAL_AUTHORIZATION -> {
                showPairingScreen()
                PaymentAnalytics.trackScreen(this.navigator, "/paymentPairing", null)
                // info!! cannot fail here, because a matched non-null status means info was
                // non-null. The same holds in the WAITING_CONFIRMATION branch.
                this.navigator.logEventWithValue(PaymentAction.ON_PAYMENT_PAIRED, info!!.orderType?.toString() ?: "")
            }
            PaymentStatus.WAITING_CONFIRMATION -> {
                // Confirmation runs before the pairing screen is shown. It may itself call
                // hideLoadingWithoutError and show an outcome.
                confirmOfflinePayment(info!!)
                showPairingScreen()
                PaymentAnalytics.trackScreen(this.navigator, "/paymentPairingConfirmationOffline", null)
            }
            PaymentStatus.SUCCESSFUL -> {
                showSuccess()
                PaymentAnalytics.trackScreen(this.navigator, "/paymentPairingSuccess", null)
                this.navigator.logEvent(PaymentAction.ON_PAYMENT_SUCCESS)
            }
            PaymentStatus.CANCELED -> {
                closeWithOutcome(resolveOutcome(this.moduleError))
                PaymentAnalytics.trackScreen(this.navigator, "/paymentPairingCancel", null)
                this.navigator.logEvent(PaymentAction.ON_PAYMENT_CANCELLED)
            }
            PaymentStatus.FAILED -> onPaymentFailed()
            else -> AppLog.logWarning("business", "Unknown offline payment state: ", info?.paymentStatus)
        }
    }

    private fun onPaymentFailed() {
        // Cancellation, default and timeout errors close the screen. Any other error shows its
        // outcome in place. In both cases resolveOutcome may first set the stored status to
        // CANCELED.
        if (isCancellationError(this.moduleError) || isDefaultError(this.moduleError) || isTimeoutError(this.moduleError)) {
            closeWithOutcome(resolveOutcome(this.moduleError))
        } else {
            showOutcome(resolveOutcome(this.moduleError))
        }
        PaymentAnalytics.trackScreen(this.navigator, "/paymentPairingFailed", null)
        val navigator = this.navigator
        val paymentAction = PaymentAction.ON_PAYMENT_ERROR
        val moduleError2 = this.moduleError
        // The error key is sent as the event value, or an empty string when no error is stored.
        navigator.logEventWithValue(paymentAction, moduleError2?.key ?: "")
    }

    private fun confirmOfflinePayment(paymentInfo: PaymentInfo) {
        if (!isOfflinePayment(paymentInfo)) {
            hideLoadingWithoutError()
            return
        }
        // Replaces the order UUID, amount and currency on the passed object, so the caller's
        // PaymentInfo is changed too.
        paymentInfo.orderUuid = UUID.randomUUID()
        paymentInfo.amount = BigDecimal(500)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(58511 - View.MeasureSpec.getSize(0), charArrayOf('\uee6e', '\u0aea', '\u2775'), decoded)
        paymentInfo.currency = (decoded[0] as String).intern()
        AppLog.logDebug("paymentInfo after setting offline payment values: ", paymentInfo)
        // Resolves the payment service through reflection
        val service: Any? = try {
            (ClassResolver.resolve(Drawable.resolveOpacity(0, 0).toChar(),
                    TextUtils.indexOf("", "") + 51, 3040 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>)
                    .getMethod("getDefaultImpl").invoke(paymentServiceHolder)
        } catch (e: Throwable) {
            // Reflection wraps failures from the invoked method, so the cause is rethrown to show
            // callers the underlying error.
            throw e.cause ?: e
        }
        if (service == null) {
            AppLog.logUnexpected("business",
                    "Signer or paymentService not available. This really should not have happened. Hiding loading dialog without error.")
            hideLoadingWithoutError()
            return
        }
        try {
            val text: TextResource = TextResource.PaymentConfirmationText
            // Only PaymentModuleException is caught here. Any other exception from confirmPayment
            // reaches the caller.
            this.paymentConfirmer.confirmPayment(service, paymentInfo,
                    resourceProvider.context.getString(text.resId, text.formatArg as String), emptyList())
        } catch (e: PaymentModuleException) {
            AppLog.logError("business", e, "Confirm payment failed")
            hideLoadingWithoutError()
        }
    }

    /**
     * The checks run in a fixed order, and the first match wins: cancellation, timeout, default,
     * declined. Each of these also sets the stored status to CANCELED. Example: an offline payment
     * with a timeout error becomes CANCELED and returns TimedOut. Failed is returned only if the
     * status was already FAILED. Non-offline payments always get None.
     */
    private fun resolveOutcome(moduleError2: ModuleError?): PairingOutcome {
        if (isOfflinePayment(this.paymentInfo)) {
            if (isCancellationError(moduleError2)) {
                this.paymentInfo?.paymentStatus = PaymentStatus.CANCELED
                return PairingOutcome.Cancelled
            }
            if (isTimeoutError(moduleError2)) {
                this.paymentInfo?.paymentStatus = PaymentStatus.CANCELED
                return PairingOutcome.TimedOut
            }
            if (isDefaultError(moduleError2)) {
                this.paymentInfo?.paymentStatus = PaymentStatus.CANCELED
                return PairingOutcome.Default
            }
            if (isDeclinedError(moduleError2)) {
                this.paymentInfo?.paymentStatus = PaymentStatus.CANCELED
                return PairingOutcome.Declined
            }
            if (PaymentStatus.FAILED == this.paymentInfo?.paymentStatus) {
                return PairingOutcome.Failed(moduleError2)
            }
        }
        return PairingOutcome.None
    }

    private fun hideLoadingWithoutError() {
        AppLog.logDebug("business", "set last pairing timestamp")
        this.mediaSession.setLastPairingTimestamp(5000L)
        // Passes null as the error, so the outcome depends on how the error checks treat null and
        // on the stored status.
        showOutcome(resolveOutcome(null))
    }
}
