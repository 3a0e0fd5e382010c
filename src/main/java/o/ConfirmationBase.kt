/*
 * Gives subclasses a protected enabled flag, which starts false, and a static helper that writes
 * the confirmation fields onto a PaymentConfirmation.
 */
package o

import ch.melrivel.scheme.sdk.model.CurrencyAmount
import ch.melrivel.scheme.sdk.model.PaymentConfirmation

import java.util.UUID

open class ConfirmationBase {
    protected var isEnabled = false

    protected companion object {
        @JvmStatic
        fun applyConfirmation(
            confirmation: PaymentConfirmation,
            orderUuid: UUID?,
            amount: CurrencyAmount?,
            reservationDate: String?,
            signature: String?,
            certificateFingerprint: String?,
            financialAccountId: String?
        ) {
            // Each of the six fields is overwritten, so a null argument clears any value the
            // confirmation already held.
            confirmation.apply {
                this.amount = amount
                this.reservationDate = reservationDate
                this.orderUuid = orderUuid
                this.certificateFingerprint = certificateFingerprint
                this.signature = signature
                this.financialAccountId = financialAccountId
            }
        }
    }
}
