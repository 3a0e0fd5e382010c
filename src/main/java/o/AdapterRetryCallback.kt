/*
 * Handles a device response: on success the body goes to the presenter and the presenter then
 * finishes. HTTP 400 makes the navigator retry, 403 shows an error, and other codes return false
 * as unhandled.
 */
package o

import retrofit2.Response

internal class AdapterRetryCallback(
  private val adapter: RegistrationPresenter,
  viewHost: ViewHost,
) : ApiCallback<DeviceResponse>(viewHost) {

  override fun onSuccess(response: Response<DeviceResponse>) {
    adapter.handleBody(response.body())
    adapter.finish()
  }

  override fun onHttpError(code: Int): Boolean = when (code) {
    400 -> {
      (adapter.viewHost.navigator as Retryable).retry()
      true
    }
    403 -> {
      adapter.viewHost.navigator.showError(ErrorInfo.create())
      true
    }
    else -> false
  }
}
