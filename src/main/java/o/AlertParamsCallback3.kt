/*
 * Converts a payment registration response into the flow's registration and tells the current
 * screen it is complete. Every error code is reported as not handled.
 */
package o

import retrofit2.Response

internal class AlertParamsCallback3(
    private val flow: PaymentRegistrationFlow,
    screenHolder: ScreenHolder
) : ApiCallback<PaymentRegistrationResponse>(screenHolder) {

    override fun handleResponse(response: Response<PaymentRegistrationResponse>) {
        this.flow.registration = response.body().toRegistration()
        this.flow.screenHolder.screen.onCompleted()
    }

    override fun handleErrorCode(code: Int): Boolean {
        return false
    }

}
