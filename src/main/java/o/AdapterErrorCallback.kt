/*
 * Reacts to a body-less response: success reports the flow finished, and HTTP 400 refreshes the
 * navigator and counts as handled, while other codes return false.
 */
package o

import retrofit2.Response

internal class AdapterErrorCallback(
  private val adapter: RegistrationPresenter,
  viewHost: ViewHost,
) : ApiCallback<Void>(viewHost) {

  override fun onSuccess(response: Response<Void>) = adapter.viewHost.navigator.onFinished()

  override fun onHttpError(code: Int): Boolean {
    // The cast runs before the code is checked, so a navigator that is not a RefreshableNavigator
    // throws here for every error code, not only 400.
    val navigator = adapter.viewHost.navigator as RefreshableNavigator
    return when (code) {
      400 -> {
        navigator.refresh()
        true
      }
      else -> false
    }
  }
}
