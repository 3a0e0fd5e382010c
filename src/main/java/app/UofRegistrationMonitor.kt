package app

import android.os.Handler

import ch.melrivel.scheme.sdk.model.MonitorUofRegistrationResponse

/**
 * Polls the registration status until a response carries a registration state.
 */
class UofRegistrationMonitor(clear: PollingClient, handler: Handler, deleteItem: PollingListener) :
    PollingRequest<MonitorUofRegistrationResponse>(clear, handler, deleteItem) {
    /**
     * A null response or a null state keeps polling.
     */
    override fun isFinished(response: Any?): Boolean {
        val status = response as MonitorUofRegistrationResponse?
        return status != null && status.uofConnectionRegistrationState != null
    }

    override fun getResponseType(): Class<MonitorUofRegistrationResponse> {
        return MonitorUofRegistrationResponse::class.java
    }
}
