/*
 * Adapts a response callback for an empty response onto a ResultCallback, forwarding success data
 * and errors while dropping the response meta.
 */
package app

import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

class EmptyResponseCallback(
    private val callback: ResultCallback<EmptyResponse>
): ResponseCallback<EmptyResponse> {

    override fun onSuccess(data: EmptyResponse, meta: ResponseMetaDTO) {
        callback.onSuccess(data)
    }

    override fun onError(e: Throwable, meta: ResponseMetaDTO) {
        callback.onError(e)
    }

    override fun onCancelled(meta: ResponseMetaDTO) {
        // A cancellation is reported through onError with a bare Throwable that carries no message
        // or cause.
        callback.onError(Throwable())
    }
}
