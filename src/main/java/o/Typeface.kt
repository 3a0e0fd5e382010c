/*
 * Contract that adds a callback receiving a possibly null payment confirmation response.
 */
package o

import ch.melrivel.scheme.sdk.model.ConfirmPaymentWithUofResponse

interface Typeface : BaseViewContract {
    fun onPaymentConfirmed(confirmPaymentWithUofResponse: ConfirmPaymentWithUofResponse?)
}
