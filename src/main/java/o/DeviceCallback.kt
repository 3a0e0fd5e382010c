/*
 * Handles the answer to a device registration: the body goes to the presenter and the presenter
 * finishes. A 400 answer dismisses the navigator.
 */
package o

import common.ApiCallback
import retrofit2.Response

internal class DeviceCallback(
    private val form: ListViewBase,
    viewHost: ViewHost
) : ApiCallback<RegistrationResponse>(viewHost) {

    override fun onSuccess(bResponse: Response<RegistrationResponse>) {
        form.handleBody(bResponse.body())
        form.finish()
    }

    override fun onHttpError(code: Int): Boolean {
        if (code == 400) {
            this.form.viewHost.navigator.dismiss()
            return true
        }

        return false
    }
}
