/*
 * Drives a contact-email form from a PrivateCustomerResponse. Loading a response stores the
 * current contact email and confirm limit amount. Each edited email is validated to toggle two
 * listener states. Submitting sends the email and amount through the message handler only when the
 * email differs from the stored one, and on success ResponseMaskCallback writes the new email
 * back. The listener is attached by onMessageChannelReady(listener) and cleared in detachView, so
 * every listener call is null-safe.
 */
package o

import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import java.math.BigDecimal
import javax.inject.Inject

class ResponseMask @Inject constructor(
  proxy: `IMediaControllerCallback$Stub$Proxy`,
  size: getAutoSizeMaxTextSize,
  gl: ActionLogger,
  message: handleMessage,
  rating: fromRating
) : completeDeferredDestroyActionMode<PrivateCustomerResponse>(proxy, size, gl), IntentSenderRequest.extraCallbackWithResult {

  private var listener: IntentSenderRequest.onNavigationEvent? = null
  private val messageHandler = message
  private var contactEmailValue: String = ""
  private var email: String = ""
  private var amount: BigDecimal = getThemedContext.extraCallbackWithResult

  /**
   * These static accessors let ResponseMaskCallback read and write this instance's private state.
   */
  companion object {
    @JvmStatic
    fun listenerOf(mask: ResponseMask): IntentSenderRequest.onNavigationEvent? = mask.listener

    @JvmStatic
    fun setContactEmail(mask: ResponseMask, contactEmail: String) {
      mask.contactEmailValue = contactEmail
    }

    @JvmStatic
    fun emailOf(mask: ResponseMask): String = mask.email
  }

  public override fun extraCallbackWithResult(response: PrivateCustomerResponse, fromCache: Boolean) {
    super.extraCallbackWithResult(response, fromCache)

    response.securityData.contactEmail?.let { email ->
      if (email.trim().isNotEmpty()) {
        contactEmailValue = `Camera2CameraControlImpl$CameraControlSessionCallback`
          .extraCallback(response.securityData.contactEmail).toString()
        listener?.onMessageChannelReady(contactEmailValue)
      }
    }
    response.securityData.confirmLimitAmount?.let { confirmLimitAmount ->
      if (confirmLimitAmount.trim().isNotEmpty()) {
        // The BigDecimal constructor throws NumberFormatException if the text is not numeric.
        amount = BigDecimal(response.securityData.confirmLimitAmount)
      }
    }
  }

  public override fun ICustomTabsCallback(force: Boolean) {
    messageHandler.extraCallbackWithResult()
  }

  @Suppress("UNCHECKED_CAST")
  public override fun onMessageChannelReady(): `IMediaControllerCallback$Stub`<addQueueItem<PrivateCustomerResponse, Throwable>> =
    `IMediaControllerCallback$Stub`.Empty.onMessageChannelReady as `IMediaControllerCallback$Stub`<addQueueItem<PrivateCustomerResponse, Throwable>>

  override fun onMessageChannelReady(listener: IntentSenderRequest.onNavigationEvent) {
    this.listener = listener
    // A new listener starts with false, the same value an invalid email produces in
    // onNavigationEvent.
    listener.onMessageChannelReady(false)
  }

  override fun onNavigationEvent(extraCallback: String) {
    this.email = extraCallback
    // verify form
    if (fromRating.onMessageChannelReady(extraCallback)) {
      // A valid email sends true and then false; an invalid one sends the reverse pair.
      listener?.onMessageChannelReady(true)
      listener?.extraCallbackWithResult(false)
    } else {
      listener?.onMessageChannelReady(false)
      listener?.extraCallbackWithResult(true)
    }
  }

  public override fun ICustomTabsCallback() {
    if (contactEmailValue != email) {
      listener?.showProgress()
      messageHandler.onNavigationEvent(email,
        amount.intValueExact().toString(),
        ResponseMaskCallback(this))
    } else {
      listener?.extraCallback()
    }
  }

  public override fun detachView() {
    listener = null
    super.detachView()
  }
}
