/*
 * Builds each new payment screen state by reading the current state from challengeKey, copying it
 * with a new dialog or new flags, and passing the old and new states to onMessageChannelReady,
 * looping until that call returns true. Every dialog goes through createPopup, which pairs a
 * PaymentDialogType with the text for its textKey. The date-based dialogs format the DateTime with
 * DateTexts.format first, and three of them call onDateDialogShown only after their loop ends.
 * resetState works apart from the screen state and touches only paymentNotice.
 */
package o

import androidx.lifecycle.ViewModel
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus
import org.joda.time.DateTime
import java.math.BigDecimal

// Holds the payment screen state and switches the dialog shown for payment info, amount and date data.
class PaymentViewModel(
    private val paymentNotice: PaymentNotice,
    private val paymentInteractor: PaymentInteractor,
    private val paymentCoordinator: PaymentCoordinator,
    private val dialogTextProvider: DialogTextProvider,
    private val challengeKey: isFlashRequired<PaymentUiState>,
) : ViewModel() {
    private var paymentInfo: PaymentInfo? = null
    private var paymentStatus: PaymentStatus? = null

    /**
     * Refreshes only when the notice is pending, so a second call in a row does nothing. The flag
     * is cleared before PaymentNotice.refresh runs.
     */
    fun resetState() {
        if (paymentNotice.isPending) {
            paymentNotice.isPending = false
            PaymentNotice.refresh(paymentNotice)
        }
    }

    /**
     * currentOption is read once, before the loop. When screenState is null, a retry keeps the
     * flag from that first read, not from the retried state. Example: isOptionEnabled is true at
     * entry and another change sets it false meanwhile; with screenState null, the result is still
     * true.
     */
    private fun dispatchResult(value: BigDecimal, completed: Boolean, screenState: Boolean? = null, isLastAmount: Boolean = false) {
        val currentOption = challengeKey.ICustomTabsCallback().isOptionEnabled
        // Retries until the state is replaced without a concurrent change in between.
        while (true) {
            val current = challengeKey.ICustomTabsCallback()
            val updated = current.copy(
                dialog = this.createPopup(PaymentDialogType.AmountConfirmation(value, completed, isLastAmount)),
                isOptionEnabled = screenState ?: currentOption,
            )
            if (challengeKey.onMessageChannelReady(current, updated)) break
        }
    }

    /**
     * The text is looked up from dialogTextProvider on each call, keyed by the dialog type's
     * textKey.
     */
    private fun createPopup(wrapper: PaymentDialogType): PaymentDialog {
        return PaymentDialog(wrapper, dialogTextProvider.textFor(wrapper.textKey))
    }

    private fun applyDefaultPopup() {
        while (true) {
            val current = challengeKey.ICustomTabsCallback()
            // Only the dialog changes; the flags and paymentInfo carry over from current.
            val updated = current.copy(dialog = this.createPopup(PaymentDialogType.Default))
            if (challengeKey.onMessageChannelReady(current, updated)) break
        }
    }

    private fun bindPaymentInfo(info: PaymentInfo) {
        while (true) {
            val current = challengeKey.ICustomTabsCallback()
            // The comparison with true makes a null bnplPaymentInfo, a null product list and an
            // empty list all count as having no BNPL products, so each of them takes the standard
            // dialog branch.
            val hasBnplProducts = info.bnplPaymentInfo?.products?.isNotEmpty() == true
            val updated = when {
                !hasBnplProducts -> {
                    // A missing amount falls back to PaymentInfo.DEFAULT_AMOUNT, the same as in
                    // the BNPL branch.
                    val amount = info.amount ?: PaymentInfo.DEFAULT_AMOUNT
                    current.copy(dialog = this.createPopup(PaymentDialogType.StandardPayment(amount)))
                }
                else -> {
                    val amount = info.amount ?: PaymentInfo.DEFAULT_AMOUNT
                    // A null flag counts as false.
                    val requiresPersonalData = info.bnplPaymentInfo?.requiresPersonalDataSubmission ?: false
                    // Only this branch stores info in the state. The standard branch leaves
                    // paymentInfo as it was.
                    current.copy(
                        dialog = this.createPopup(PaymentDialogType.BnplPayment(amount, requiresPersonalData = requiresPersonalData)),
                        paymentInfo = info,
                    )
                }
            }
            if (challengeKey.onMessageChannelReady(current, updated)) break
        }
    }

    private fun dispatchIntegerResult(decimal: BigDecimal, value: Int?, custom: String?) {
        while (true) {
            val current = challengeKey.ICustomTabsCallback()
            // Unlike dispatchResult, this always turns isOptionEnabled off, whatever its earlier
            // value.
            val updated = current.copy(
                dialog = this.createPopup(PaymentDialogType.AmountDetails(decimal, value, custom)),
                isOptionEnabled = false,
            )
            if (challengeKey.onMessageChannelReady(current, updated)) break
        }
    }

    private fun postMessageDefault() {
        while (true) {
            val current = challengeKey.ICustomTabsCallback()
            val updated = current.copy(dialog = this.createPopup(PaymentDialogType.Fallback))
            if (challengeKey.onMessageChannelReady(current, updated)) break
        }
    }

    private fun transact(info: PaymentInfo) {
        while (true) {
            val current = challengeKey.ICustomTabsCallback()
            // No dialog is set here: the current dialog stays, and only the ready flag and info
            // change.
            val updated = current.copy(isPaymentReady = true, paymentInfo = info)
            if (challengeKey.onMessageChannelReady(current, updated)) break
        }
    }

    private fun navigateWithTime(time: DateTime, amount: BigDecimal) {
        while (true) {
            val current = challengeKey.ICustomTabsCallback()
            val date = DateTexts.format(time)
            val updated = current.copy(
                dialog = this.createPopup(PaymentDialogType.ScheduledAmount(date, amount)),
            )
            if (challengeKey.onMessageChannelReady(current, updated)) break
        }
        // Runs once, only after onMessageChannelReady has returned true, never on a retry.
        onDateDialogShown()
    }

    private fun sendTimeResult(time: DateTime, amount: BigDecimal) {
        while (true) {
            val current = challengeKey.ICustomTabsCallback()
            val date = DateTexts.format(time)
            val newState = current.copy(
                dialog = this.createPopup(
                    PaymentDialogType.DueAmount(
                        date,
                        amount,
                    ),
                ),
            )
            // Unlike the ScheduledAmount, ScheduledDate and DatedAmount paths, no
            // onDateDialogShown call follows this loop.
            if (challengeKey.onMessageChannelReady(current, newState)) break
        }
    }

    private fun sendTime(time: DateTime) {
        while (true) {
            val current = challengeKey.ICustomTabsCallback()
            val date = DateTexts.format(time)
            val newState = current.copy(
                dialog =
                    this.createPopup(
                        PaymentDialogType.ScheduledDate(
                            date,
                        ),
                    ),
            )
            if (challengeKey.onMessageChannelReady(current, newState)) break
        }
        onDateDialogShown()
    }

    private fun dispatchTime(time: DateTime, amount: BigDecimal) {
        while (true) {
            val current = challengeKey.ICustomTabsCallback()
            val popup = PaymentDialogType.DatedAmount(
                DateTexts.format(time),
                amount,
            )
            val updated = current.copy(
                dialog = this.createPopup(popup),
            )
            if (challengeKey.onMessageChannelReady(current, updated)) break
        }
        // As in navigateWithTime, this runs only after the state update has been accepted.
        onDateDialogShown()
    }
}
