/*
 * Scheme callback that also receives a confirmed payment together with the registration request it
 * belongs to.
 */
package o

import ch.melrivel.scheme.sdk.model.ConfirmPaymentWithUofResponse
import ch.melrivel.scheme.sdk.model.UofRegistrationRequest

interface UofPaymentListener : SchemeCallback {
    fun onUofPaymentConfirmed(request: UofRegistrationRequest, response: ConfirmPaymentWithUofResponse)
}
