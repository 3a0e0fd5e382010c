package o

import retrofit2.Response

internal class DeviceCallback(
    private val form: FormCallback,
    screenHolder: ScreenHolder
) : ApiCallback<RegistrationResponse>(screenHolder) {

    /**
     * The registration is stored before finishing, so later steps can read it.
     */
    override fun handleResponse(bResponse: Response<RegistrationResponse>) {
        form.storeRegistration(bResponse.body())
        form.finishRegistration()
    }

    override fun handleErrorCode(code: Int): Boolean {
        // Only 400 is handled here; returning false leaves other codes to ApiCallback.
        if (code == 400) {
            (this.form.screenHolder.screen as RegistrationScreen).showBadRequestError()
            return true
        }

        return false
    }
}
