/*
 * Handles a user response: the converted result is stored on the presenter before the navigator is
 * told the flow finished, and `!!` throws on a null body. HTTP 400 retries, 403 shows an error,
 * and other codes return false.
 */
package o

import retrofit2.Response

internal class AdapterStatusCallback(
  private val adapter: RegistrationPresenter,
  viewHost: ViewHost,
) : ApiCallback<UserResponse>(viewHost) {

  override fun onSuccess(response: Response<UserResponse>) {
    adapter.result = response.body()!!.asResult()
    adapter.viewHost.navigator.onFinished()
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
