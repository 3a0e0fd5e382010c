/*
 * Requests mobile number verification for a token and request id. The response goes to a
 * ResultCallback that can later be unregistered.
 */
package o

import ch.melrivel.issuing.walletapp.model.MobileNumberVerificationResponse

import java.util.UUID

interface MobileNumberVerificationCallbacks {
    fun requestVerification(token: String, listener: ResultCallback<MobileNumberVerificationResponse>, requestId: UUID)
    fun unregister(callback: ResultCallback<MobileNumberVerificationResponse>)
}
