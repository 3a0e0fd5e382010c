/*
 * On success the device response body goes to the owner, and the owner then finishes. HTTP 403
 * dismisses the navigator and counts as handled, while other codes return false.
 */
package o

import common.ApiCallback
import retrofit2.Response

class RegisterDeviceAppSwitchCallback internal constructor(
  private val owner: DialogParamsBase,
  viewHost: ViewHost,
) : ApiCallback<DeviceResponse>(viewHost) {

  override fun onSuccess(response: Response<DeviceResponse>) {
    owner.handleBody(response.body())
    owner.finish()
  }

  override fun onHttpError(code: Int): Boolean = when (code) {
    403 -> {
      owner.viewHost.navigator.dismiss()
      true
    }
    else -> false
  }
}
