/*
 * Finishes a registration: the response body is stored on the flow, then the flow's registration
 * is finished. No HTTP error code is handled here.
 */
package o

import retrofit2.Response

internal class AlertParamsCallback2(
    private val flow: PaymentRegistrationFlow,
    screenHolder: ScreenHolder
) : ApiCallback<RegistrationResponse>(screenHolder) {

    override fun handleResponse(response: Response<RegistrationResponse>) {
        this.flow.storeRegistration(response.body())
        this.flow.finishRegistration()
    }

    override fun handleErrorCode(code: Int): Boolean {
        return false
    }

}
