package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.melrivel.scheme.sdk.model.OrderType
import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentViewModel : ViewModel() {
  private var tokens: PaymentInfo? = null
  private var paymentStatus: PaymentStatus? = null
  private val sessionHelper = SessionHelper()
  private val pairingStore = PairingTimestampStore()
  private val response: MutableStateFlow<PaymentViewState> =
      MutableStateFlow(PaymentViewState())

  private var autoCloseJob: Job? = null

  /** True if the payment can be handled and the order type is CREDIT or CREDIT_UOF. */
  private fun isCreditOrder(): Boolean {
    if (canHandlePayment(this.tokens)) {
      // The safe calls are needed because tokens is a mutable nullable property and cannot be
      // smart-cast. A null orderType matches neither type, so the result is false.
      if (OrderType.CREDIT == this.tokens?.orderType) {
        return true
      }
      if (OrderType.CREDIT_UOF == this.tokens?.orderType) {
        return true
      }
    }
    return false
  }

  /** Restarts the auto-close job: waits for the configured delay, then closes. */
  private fun startAutoClose() {
    AppLog.log(
      "business",
      "Payment confirmation: start auto-close"
    )
    // Cancel any earlier timer first so that only one countdown can close the screen. Calling this
    // again restarts the full delay.
    autoCloseJob?.cancel(null)
    // The job runs in viewModelScope, so clearing the ViewModel cancels a pending close before it
    // fires.
    autoCloseJob = viewModelScope.launch(DispatcherProvider.dispatcher()) {
      val duration: Duration = AutoCloseSettings.autoCloseDelay()
      delay(duration.toMillis())
      onAutoCloseTimeout()
    }
  }

  /** Starts the session helper when it is enabled, available and allowed. */
  private fun startSessionIfNeeded() {
    // The checks short-circuit: isAvailable and shouldStartSession are evaluated only when the
    // helper is enabled.
    if (sessionHelper.isEnabled && SessionHelper.isAvailable() && shouldStartSession()) {
      SessionHelper.start(sessionHelper)
    }
  }

  fun onPairingSucceeded() {
    // The session is started before the pairing timestamp is recorded.
    startSessionIfNeeded()
    AppLog.log(
      "business",
      "set last pairing timestamp"
    )
    this.pairingStore.updateLastPairingTimestamp(5000L)
  }

  /** Marks in the view state that the cancellation failed. */
  private fun markCancellationFailed() {
    AppLog.log(
      "business",
      "Cancellation failed!"
    )
    // update applies copy to the current state atomically, so flags set elsewhere in the state are
    // kept.
    this.response.update { it.copy(isCancellationFailed = true) }
  }

  /** Marks in the view state that the cancellation is impossible. */
  private fun markCancellationImpossible() {
    AppLog.log("business", "Cancellation impossible!")
    this.response.update { it.copy(isCancellationImpossible = true) }
  }

  /**
   * Check if the given payment can be handled and is a payment order.
   * @param info the payment info associated with the current order.
   * @return a [Boolean] that is true if the order type is PAYMENT, otherwise false.
   */
  private fun isPaymentOrder(info: PaymentInfo): Boolean {
    return canHandlePayment(info) && OrderType.PAYMENT == info.orderType
  }

  /**
   * Auto-close applies when there is no payment info or when the payment was started
   * from an external web browser or an external app.
   */
  private fun shouldAutoClose(): Boolean {
    // With no payment info, auto-close still applies.
    val info: PaymentInfo = this.tokens ?: return true
    if (StartingOrigin.EXTERNAL_WEB_BROWSER != info.startingOrigin) {
      if (StartingOrigin.EXTERNAL_APP != info.startingOrigin) {
        return false
      }
    }
    return true
  }

  private fun startAutoCloseIfNeeded() {
    if (shouldAutoClose()) {
      startAutoClose()
    }
  }

  /**
   * Check if payment is for an external app.
   * @return a [Boolean] that is true if the payment can be handled and was started from an external app.
   */
  private fun isFromExternalApp(): Boolean {
    if (canHandlePayment(this.tokens)) {
      return StartingOrigin.EXTERNAL_APP == this.tokens?.startingOrigin
    }
    return false
  }

  /**
   * Check if payment is for an external web browser.
   * @return a [Boolean] that is true if the payment can be handled and was started from an external web browser.
   */
  private fun isFromWebBrowser(): Boolean {
    if (canHandlePayment(this.tokens)) {
      return StartingOrigin.EXTERNAL_WEB_BROWSER == this.tokens?.startingOrigin
    }
    return false
  }

  /**
   * Check if payment has succeeded.
   * @return a [Boolean] that is true if the payment can be handled and its status is SUCCESSFUL.
   */
  private fun isPaymentSuccessful(): Boolean {
    // This reads the status carried in tokens, not the paymentStatus field.
    return canHandlePayment(this.tokens) &&
        PaymentStatus.SUCCESSFUL == this.tokens?.paymentStatus
  }
}
