/*
 * The converted user response is stored on the owner before the navigator is told it finished, so
 * the result is set when onFinished runs. HTTP 403 dismisses, and other codes return false.
 */
package o

import common.ApiCallback
import retrofit2.Response

class RegisterUserAppSwitchCallback internal constructor(
  private val owner: DialogParamsBase,
  viewHost: ViewHost,
) : ApiCallback<UserResponse>(viewHost) {

  override fun onSuccess(response: Response<UserResponse>) {
    owner.result = response.body()!!.asResult()
    owner.viewHost.navigator.onFinished()
  }

  override fun onHttpError(code: Int): Boolean = when (code) {
    403 -> {
      owner.viewHost.navigator.dismiss()
      true
    }
    else -> false
  }
}
