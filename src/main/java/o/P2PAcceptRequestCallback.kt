/*
 * Completes a peer-to-peer accept-money request after signing ends. On success it writes the
 * signature and certificate fingerprint into the request, then sends it under the request's UUID
 * through the service client. On failure it reports a P2PSigningError to the result callback and
 * sends nothing.
 */
package o

import ch.melrivel.scheme.sdk.model.P2PAcceptRequestMoneyRequest
import ch.melrivel.scheme.sdk.model.P2PAcceptRequestMoneyResponse
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException
import ch.melrivel.walletapp.lib.modules.p2pservice.implementation.errors.P2PSigningError
import java.util.UUID

class P2PAcceptRequestCallback(
    private val service: P2PService,
    private val requestId: UUID,
    private val request: P2PAcceptRequestMoneyRequest,
    private val resultCallback: ResultCallback<P2PAcceptRequestMoneyResponse>
) : SigningCallback {

    override fun onSigned(signature: String, certificateFingerprint: String) {
        // Both fields are set on the request object before sending, because the send takes that
        // same object.
        request.signature = signature
        request.certificateFingerprint = certificateFingerprint

        decrypt(service.client).send(requestId, request, resultCallback)
    }

    override fun onSigningFailed(e: AbstractModuleException) {
        resultCallback.onError(P2PSigningError(e))
    }
}
