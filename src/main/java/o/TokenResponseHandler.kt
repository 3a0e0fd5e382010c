package o

import ch.melrivel.payment.business.securitylibrary.network.dto.EmptyResponse
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

/**
 * Reports the token to the callback only when a response arrives; success-without-body and failure
 * are ignored.
 */
internal class TokenResponseHandler(
    private val callback: Registrar.Callback,
    private val token: String,
) : ResponseHandler<EmptyResponse> {

    override fun onSuccess(response: ResponseMetaDTO?) { }

    override fun onResponse(response: EmptyResponse?, meta: ResponseMetaDTO?) {
        // Called even when the response body is null.
        callback.onRegistered(token)
    }

    override fun onFailure(throwable: Throwable, response: ResponseMetaDTO?) { }
}
