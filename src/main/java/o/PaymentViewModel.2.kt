/*
 * Drives a payment screen, with paymentInfo as the state that every path reads. Each pay entry
 * point records a tracking event, derives the amount and order flag for submit, and then runs
 * confirm. Confirm fetches a service object by reflection on paymentService, and a registration
 * object too when an account is to be created. It then hands them with the payment text to
 * paymentNotifier. Once sessionEnded is set, confirm stops before doing anything and
 * completePurchase stops after its tracking event.
 */
package o

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ch.melrivel.payment.business.google.firebase.analytics.enums.PaymentAction
import ch.melrivel.scheme.sdk.model.BnplPaymentInfo
import ch.melrivel.scheme.sdk.model.BnplProduct
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import java.math.BigDecimal

class PaymentViewModel(
    private val paymentNotifier: PaymentNotifier,
    private val eventTracker: EventTracker,
    private val stringProvider: StringProvider,
    private val paymentService: PaymentService,
    private val analytics: AnalyticsService,
    private val screenState: ScreenState,
    private val paymentLogger: PaymentLogger,
    private val savedState: SavedStateHandle,
    private val pendingPopups: StateStore<PaymentUiState>,
) : ViewModel() {
    private var analyticsTracker: AnalyticsTracker? = null

    /**
     * Payment data shared by all flows; when null, the pay entry points pass a null amount and a
     * false order flag to submit.
     */
    private var paymentInfo: PaymentInfo? = null

    private var pendingCommand: String? = null

    /**
     * Once true, confirm returns before tracking anything, and completePurchase returns right
     * after recording its event.
     */
    private var sessionEnded = false

    fun startPayment() {
        eventTracker.trackEvent("pay")

        val paymentInfo = paymentInfo
        // A missing amount falls back to PaymentInfo.DEFAULT_AMOUNT, so an info with a null amount
        // sends the default, while a null paymentInfo sends null; the second submit argument is
        // true only when an order UUID exists.
        val amount: BigDecimal? = paymentInfo?.let { it.amount ?: PaymentInfo.DEFAULT_AMOUNT }

        submit(amount, paymentInfo?.orderUuid != null, true)

        // Passing false skips the registration lookup in confirm.
        confirm(false)
    }

    fun payAndRegister() {
        eventTracker.trackEvent("payAndMandatoryRegister")

        val paymentInfo = paymentInfo
        val amount: BigDecimal? = paymentInfo?.let { it.amount ?: PaymentInfo.DEFAULT_AMOUNT }

        submit(amount, paymentInfo?.orderUuid != null, true)

        // Passing true makes confirm also fetch the registration object handed to the notifier.
        confirm(true)
    }

    fun payAndOptionalRegister() {
        eventTracker.trackEvent("payAndOptionalRegister")

        val paymentInfo = paymentInfo
        val amount: BigDecimal? = paymentInfo?.let { it.amount ?: PaymentInfo.DEFAULT_AMOUNT }

        submit(amount, paymentInfo?.orderUuid != null, true)

        // Like payAndRegister, this passes true, so the registration object is fetched as well.
        confirm(true)
    }

    private fun resetExtras() {
        showList(emptyList())
    }

    fun updateLabels(labels: List<String>) {
        // For combined UOF info, the labels go to confirm with the UOF acceptance as
        // createAccount; otherwise, including a null paymentInfo, they go to showList.
        paymentInfo?.let { paymentInfo ->
            if (paymentInfo.isCombinedWithUof) {
                confirm(paymentInfo.isUofAccepted, labels)
            } else {
                showList(labels)
            }
        } ?: showList(labels)

        val eventSource = pendingPopups

        // Retries until the swap succeeds, each time building the copy from the value just read,
        // so a concurrent change is not replaced by a copy of stale state.
        while (true) {
            val current = eventSource.value
            if (eventSource.compareAndSet(
                    current,
                    PaymentUiState.copy(current, null, false, false, null, null, null, false, false, false, 509),
                )
            ) {
                break
            }
        }
    }

    private fun completePurchase(product: BnplProduct) {
        eventTracker.trackEvent("completePurchase")

        if (sessionEnded) {
            return
        }

        try {
            // The service class is resolved at runtime and its method invoked reflectively.
            val details = try {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                (ClassLookup.find(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 51,
                    (android.os.Process.myPid() shr 22) + 3040,
                ) as Class<*>).getMethod("getDefaultImpl").invoke(paymentService)
            } catch (e: Throwable) {
                // Reflection wraps target failures, so rethrowing the cause lets a
                // PaymentModuleException reach the outer catch.
                throw e.cause ?: e
            }

            // The text comes from its resource id with the optional format argument; the notifier
            // also gets an empty list and the product code.
            val text = TextResource.paymentText
            paymentNotifier.completePurchase(
                details,
                paymentInfo,
                stringProvider.resources.getString(text.resId, text.formatArg as String?),
                emptyList(),
                product.code,
            )
        } catch (e: PaymentModuleException) {
            // Errors of the payment module are ignored here.
        }
    }

    private fun persistPaymentInfo(eventSource: Int?, s: String?) {
        // The BNPL info is replaced with a freshly built BnplPaymentInfo before the state is
        // saved.
        paymentInfo?.bnplPaymentInfo = BnplPaymentInfo()

        // A null paymentInfo is stored under this key as null.
        savedState.set("payment_info_key", paymentInfo)

        // notify runs only when paymentInfo and the resolved amount are both non-null, passing the
        // code and text through.
        paymentInfo?.let { info ->
            (info.amount ?: PaymentInfo.DEFAULT_AMOUNT)?.let { amount -> notify(amount, eventSource, s) }
        }
    }

    private fun confirm(createAccount: Boolean) {
        val options: List<String> = emptyList()

        if (createAccount) {
            confirm(createAccount, options)
        } else {
            confirm(createAccount, options)
        }
    }

    private fun confirm(createAccount: Boolean, options: List<String>) {
        if (sessionEnded) {
            return
        }

        eventTracker.trackPaymentAction(PaymentAction.CONFIRM_PAYMENT)

        var details: Any? = null
        var registration: Any? = null
        try {
            // The service class is resolved at runtime and its methods invoked reflectively.
            details = try {
                val nanos = SystemClock.elapsedRealtimeNanos()
                (ClassLookup.find(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 51,
                    (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 3039,
                ) as Class<*>).getMethod("getDefaultImpl").invoke(paymentService)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Only account-creating calls fetch the registration object; otherwise null is passed
            // to the notifier.
            if (createAccount) {
                registration = try {
                    (ClassLookup.find(
                        Drawable.resolveOpacity(0, 0).toChar(),
                        50 - ImageFormat.getBitsPerPixel(0),
                        3040 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    ) as Class<*>).getMethod("asBinder").invoke(paymentService)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        } catch (e: PaymentModuleException) {
            // A module error in either lookup ends confirmation without calling the notifier.
            return
        }

        try {
            val text = TextResource.paymentText
            // The options come from the caller; the pay entry points pass an empty list.
            paymentNotifier.confirmPayment(
                details,
                paymentInfo,
                stringProvider.resources.getString(text.resId, text.formatArg as String?),
                registration,
                null,
                null,
                options,
            )
        } catch (e: PaymentModuleException) {
            // Errors of the payment module are ignored here.
        }
    }

    companion object {
        @JvmStatic
        fun notifyCode(message: PaymentViewModel, code: Int?) {
            message.persistPaymentInfo(code, null)
        }
    }
}
