/*
 * Links a signing step to a P2P send-money request. On success, the signature and certificate
 * fingerprint are written into the request, which is then sent on with the caller's result
 * callback. On failure, the module error is wrapped in a P2PSigningError and reported to that same
 * callback.
 */
package o

import ch.melrivel.scheme.sdk.model.P2PSendMoneyRequest
import ch.melrivel.scheme.sdk.model.P2PSendMoneyResponse
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException
import ch.melrivel.walletapp.lib.modules.p2pservice.implementation.errors.P2PSigningError

class P2PSendMoneySigningCallback(
    private val config: P2PSigningConfig,
    private val request: P2PSendMoneyRequest,
    private val callback: ResultCallback<P2PSendMoneyResponse>
) : SigningCallback {

    override fun onSigned(signature: String, certificateFingerprint: String) {
        request.signature = signature
        request.certificateFingerprint = certificateFingerprint
        P2PSigner(config.keyAlias).sign(request, callback)
    }

    override fun onError(e: AbstractModuleException) {
        callback.onError(P2PSigningError(e))
    }
}
