/*
 * Polls a backend for registration-monitoring responses through PollingObserver, supplying the
 * response class and a check applied to each response.
 */
package app

import android.os.Handler

import ch.melrivel.scheme.sdk.model.MonitorUofRegistrationResponse
import ch.melrivel.walletapp.lib.commons.util.DispatchQueueHelper
import o.PollingObserver

class UofRegistrationMonitor(clear: BackendService, handler: Handler, deleteItem: DispatchQueueHelper) :
    PollingObserver<MonitorUofRegistrationResponse>(clear, handler, deleteItem) {
    /**
     * Returns true only when a response is present and carries a non-null registration state.
     */
    override fun handleResponse(response: MonitorUofRegistrationResponse): Boolean {
        val status = response as MonitorUofRegistrationResponse?
        return status != null && status.uofConnectionRegistrationState != null
    }

    override fun getResponseType(): Class<MonitorUofRegistrationResponse> {
        return MonitorUofRegistrationResponse::class.java
    }
}
