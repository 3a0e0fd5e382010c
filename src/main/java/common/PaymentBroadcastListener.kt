package common

import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO

/**
 * A screen that is told of each payment broadcast while it is shown.
 */
interface PaymentBroadcastListener {
    fun onPaymentBroadcast(dto: PaymentBroadcastDTO)
}
