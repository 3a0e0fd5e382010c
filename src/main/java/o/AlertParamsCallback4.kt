/*
 * Completes the screen on success. A 400 answer is shown as an invalid request on the current
 * screen, and other codes are reported as not handled.
 */
package o

import retrofit2.Response

internal class AlertParamsCallback4(
    private val flow: PaymentRegistrationFlow,
    screenHolder: ScreenHolder
) : ApiCallback<Void>(screenHolder) {

    override fun handleResponse(response: Response<Void>) {
        this.flow.screenHolder.screen.onCompleted()
    }

    override fun handleErrorCode(code: Int): Boolean {
        // The screen must be a ConfirmationScreen when a 400 arrives.
        return if (code == 400) {
            (this.flow.screenHolder.screen as ConfirmationScreen).showInvalidRequestError()
            true
        } else {
            false
        }
    }

}
