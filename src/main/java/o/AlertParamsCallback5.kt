/*
 * Acts on a polled payment status: it either polls again or shows the outcome on the current
 * screen. That screen must be a PaymentStatusScreen for every status except READY.
 */
package o

import retrofit2.Response

internal class AlertParamsCallback5(
    private val flow: PaymentRegistrationFlow,
    screenHolder: ScreenHolder
) : ApiCallback<PaymentStatusResponse>(screenHolder) {

    override fun handleResponse(response: Response<PaymentStatusResponse>) {
        with (response.body().status) {
            // Matching is exact and case-sensitive, so a status such as "ready" falls to the
            // unknown-status branch.
            when (this) {
                "PENDING" -> {
                    // PENDING repeats the poll until the flow reports that polling is exhausted,
                    // and only then shows the pending state.
                    if (flow.isPollingExhausted()) {
                        (flow.screenHolder.screen as PaymentStatusScreen).showPending()
                    } else {
                        flow.pollStatus()
                    }
                }
                "CANCELED" -> {
                    (flow.screenHolder.screen as PaymentStatusScreen).showCanceled()
                }
                "READY" -> {
                    flow.onStatusReady()
                }
                else -> {
                    (flow.screenHolder.screen as PaymentStatusScreen).showUnknownStatus()
                }
            }
        }
    }

    override fun handleErrorCode(code: Int): Boolean {
        return false
    }

}
