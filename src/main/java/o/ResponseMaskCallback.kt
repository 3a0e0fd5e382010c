/*
 * Completes a ResponseMask submission: an error only hides progress, while success records the
 * typed email as saved, hides progress and notifies the listener.
 */
package o

class ResponseMaskCallback internal constructor(private val mask: ResponseMask) : `MediaBrowserCompat$ConnectionCallback` {

  override fun ICustomTabsCallback(e: Throwable) {
    ResponseMask.listenerOf(mask)?.hideProgress()
  }

  override fun extraCallbackWithResult(response: Any?) {
    ResponseMask.setContactEmail(mask, ResponseMask.emailOf(mask))
    ResponseMask.listenerOf(mask)?.hideProgress()
    ResponseMask.listenerOf(mask)?.ICustomTabsCallback()
  }
}
