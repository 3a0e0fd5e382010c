/*
 * Adapts ApiCallback to Registrar.Callback, keeping the push token it was constructed with.
 */
package o

import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

internal class TokenResponseHandler(
    private val callback: Registrar.Callback,
    private val token: String,
) : ApiCallback<EmptyResponse> {

    /**
     * Empty and failed responses do nothing here; only onSuccess notifies the callback.
     */
    override fun onEmptyResponse(response: ResponseMetaDTO?) { }

    override fun onSuccess(response: EmptyResponse?, meta: ResponseMetaDTO?) {
        callback.onRegistered(token)
    }

    override fun onFailure(throwable: Throwable, response: ResponseMetaDTO?) { }
}
