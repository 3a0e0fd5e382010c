/*
 * Shows payment screens in a popup by replacing the PopupWindowHandle held by windowSource. Each
 * show method runs the same loop: read the current handle, wrap a PaymentScreen with toPopup,
 * build a new handle from the current one with copyOf, and pass both to compareAndSet, reading
 * again whenever that returns false. After a successful swap some methods call onScreenChanged,
 * and some push the PaymentInfo into merchantHeaderBuilder.module.paymentState. The two public
 * Bnpl handlers rebuild a BnplOffer screen from the amount on the current screen and the bnpl info
 * on the current handle, changing one flag each.
 */
package app

import androidx.lifecycle.ViewModel
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Keeps no popup state of its own: every screen read and write goes through windowSource, so the
 * handle held there is the shared state these methods compete to replace.
 */
class PaymentViewModel(
    private val mediaCallbackProxy: MediaCallbackProxy,
    private val mediaSession23: MediaSessionSupport,
    private val merchantHeaderBuilder: MerchantHeaderBuilder,
    private val windowSource: WindowSource<PopupWindowHandle>
) : ViewModel() {

    /**
     * Swaps in the Loading screen and returns as soon as the swap lands, without calling
     * onScreenChanged.
     */
    private fun showLoading() {
        // Retries until the state is replaced without a concurrent change in between.
        while (true) {
            // The snapshot is read again on each pass. If another writer replaces the handle
            // between this read and compareAndSet, the next pass builds on that newer handle
            // instead of writing back stale fields.
            val current = windowSource.current()
            val popup = toPopup(PaymentScreen.Loading)
            // Apart from the screen, copyOf gets the same fixed arguments in most of these
            // methods. The last one is 510 here and varies only by screen: 494 for the clear
            // screens and 502 for Waiting.
            if (windowSource.compareAndSet(current,
                    PopupWindowHandle.copyOf(current, popup,
                        false, false, null, null, null, false, false, false, 510))
            ) {
                return
            }
        }
    }

    /**
     * The loop exits with break rather than return, so onScreenChanged runs once, after the swap
     * has succeeded, and never after a failed attempt.
     */
    private fun showInitial() {
        while (true) {
            val current = windowSource.current()
            val popup =
                toPopup(PaymentScreen.Initial)
            if (windowSource.compareAndSet(current,
                    PopupWindowHandle.copyOf(
                        current,
                        popup,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        510
                    )
                )
            ) {
                break
            }
        }
        onScreenChanged()
    }

    /**
     * Either amount may be null and is passed to the Amounts screen unchanged. A new screen object
     * is built on every retry.
     */
    private fun showAmounts(
        bigDecimal: BigDecimal?,
        bigDecimal2: BigDecimal?
    ) {
        while (true) {
            val current = windowSource.current()
            val popup = toPopup(
                PaymentScreen.Amounts(bigDecimal, bigDecimal2)
            )
            if (windowSource.compareAndSet(current,
                    PopupWindowHandle.copyOf(
                        current,
                        popup,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        510
                    )
                )
            ) {
                break
            }
        }
        onScreenChanged()
    }

    /**
     * The do-while form is the same retry. The body builds current and popup, and the condition
     * tries the swap with them, looping while it fails. No onScreenChanged call follows here.
     */
    private fun showAmountMessage(
        bigDecimal: BigDecimal,
        str: String?,
        z: Boolean
    ) {
        do {
            val current = windowSource.current()
            val popup = toPopup(
                PaymentScreen.AmountMessage(bigDecimal, str, z)
            )
        } while (!windowSource.compareAndSet(current,
                PopupWindowHandle.copyOf(
                    current,
                    popup,
                    false,
                    false,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    510
                )
            ))
    }

    /**
     * onScreenChanged is called inside the success branch, so it runs once and only after the
     * ClearPrompt handle is in place.
     */
    private fun showClearPrompt(clear: ClearRequest) {
        while (true) {
            val current = windowSource.current()
            val popup =
                toPopup(PaymentScreen.ClearPrompt(clear))
            if (windowSource.compareAndSet(current,
                    PopupWindowHandle.copyOf(
                        current,
                        popup,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        494
                    )
                )
            ) {
                onScreenChanged()
                return
            }
        }
    }

    /**
     * Works like showClearPrompt, but shows the ClearConfirmation screen for the same
     * ClearRequest.
     */
    private fun showClearConfirmation(clear: ClearRequest) {
        while (true) {
            val current = windowSource.current()
            val popup =
                toPopup(PaymentScreen.ClearConfirmation(clear))
            if (windowSource.compareAndSet(current,
                    PopupWindowHandle.copyOf(
                        current,
                        popup,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        494
                    )
                )
            ) {
                onScreenChanged()
                return
            }
        }
    }

    /**
     * This is the only show method that passes paymentInfo into copyOf. The others pass null in
     * that position.
     */
    private fun showWaiting(paymentInfo: PaymentInfo, isTimerRunning: Boolean) {
        while (true) {
            val showPopup = windowSource.current()
            // When paymentInfo.amount is null, the Waiting screen gets PaymentInfo.DEFAULT_AMOUNT
            // instead.
            val popup =
                toPopup(PaymentScreen.Waiting(isTimerRunning, paymentInfo.amount ?: PaymentInfo.DEFAULT_AMOUNT))
            if (windowSource.compareAndSet(showPopup,
                    PopupWindowHandle.copyOf(
                        showPopup,
                        popup,
                        false,
                        false,
                        paymentInfo,
                        null,
                        null,
                        false,
                        false,
                        false,
                        502
                    )
                )
            ) {
                break
            }
        }
        // Runs only after the loop's break, that is, after the swap succeeded. It comes before
        // onScreenChanged, so the payment state is already updated when that call runs.
        merchantHeaderBuilder.module.paymentState.update(paymentInfo)
        onScreenChanged()
    }

    /**
     * Formats dateTime with DateFormatter and copies the amount (with the same default as
     * showWaiting), receiptUrl and receiptButtonText from paymentInfo into the Receipt screen.
     */
    private fun showReceipt(
        dateTime: DateTime,
        paymentInfo: PaymentInfo
    ) {
        while (true) {
            val showSuccess = windowSource.current()
            val jumpToScreen =
                toPopup(
                    PaymentScreen.Receipt(
                        DateFormatter.format(dateTime),
                        paymentInfo.amount ?: PaymentInfo.DEFAULT_AMOUNT,
                        paymentInfo.receiptUrl,
                        paymentInfo.receiptButtonText
                    )
                )
            if (windowSource.compareAndSet(
                    showSuccess,
                    PopupWindowHandle.copyOf(
                        showSuccess,
                        jumpToScreen,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        510
                    )
                )
            ) {
                // The payment state update sits inside the success branch, so it happens once per
                // call. This method does not call onScreenChanged.
                merchantHeaderBuilder.module.paymentState.update(paymentInfo)
                return
            }
        }
    }

    /**
     * Swaps in the Cleared screen with 494 as the last copyOf argument, then calls onScreenChanged
     * once.
     */
    private fun showCleared() {
        while (true) {
            val selectScreen = windowSource.current()
            val popup =
                toPopup(PaymentScreen.Cleared)
            if (windowSource.compareAndSet(selectScreen,
                    PopupWindowHandle.copyOf(
                        selectScreen,
                        popup,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        494
                    )
                )
            ) {
                onScreenChanged()
                return
            }
        }
    }


    /**
     * Rebuilds the BnplOffer screen with a new saveData value. It returns without any change when
     * the current handle has no popup screen, when that screen has no amount, or when the handle
     * has no paymentInfo or bnplPaymentInfo.
     */
    fun onBnplSaveDataChanged(saveData: Boolean) {
        val localReceiptState =
            windowSource.current().popup?.screen ?: return
        val amount = localReceiptState.amount ?: return
        // Each of these guards calls windowSource.current() separately, once, before the loop.
        // Retries therefore reuse the amount and bnpl info captured here, and only the handle
        // itself is read again.
        val requiresSanitization =
            windowSource.current().paymentInfo?.bnplPaymentInfo ?: return

        while (true) {
            val current = windowSource.current()
            // A null requiresPersonalDataSubmission is treated as false.
            val popup =
                toPopup(
                    PaymentScreen.BnplOffer(
                        amount,
                        saveData,
                        requiresSanitization.requiresPersonalDataSubmission ?: false
                    )
                )
            if (windowSource.compareAndSet(
                    current,
                    PopupWindowHandle.copyOf(
                        current,
                        popup,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        510
                    )
                )
            ) {
                break
            }
        }
    }


    /**
     * Works like onBnplSaveDataChanged, but keeps the saveData value already on the current screen
     * and passes the argument as the fourth BnplOffer value instead. For example, if the screen
     * holds saveData true and the call passes false, the new offer gets true in the second slot
     * and false in the fourth.
     */
    fun onBnplSelectionChanged(saveData: Boolean) {
        val localReceiptState =
            windowSource.current().popup?.screen ?: return
        val amount = localReceiptState.amount ?: return
        val requiresSanitization =
            windowSource.current().paymentInfo?.bnplPaymentInfo ?: return
        // Read once from the screen seen before the loop, so a retry keeps this value even if
        // another writer has changed it in the meantime.
        val productCode = localReceiptState.saveData
        while (true) {
            val localShowPopup = windowSource.current()
            val popup = toPopup(
                PaymentScreen.BnplOffer(
                    amount,
                    productCode,
                    requiresSanitization.requiresPersonalDataSubmission ?: false,
                    saveData
                )
            )
            if (windowSource.compareAndSet(
                    localShowPopup,
                    PopupWindowHandle.copyOf(
                        localShowPopup,
                        popup,
                        false,
                        false,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        510
                    )
                )
            ) {
                break
            }
        }
    }
}
