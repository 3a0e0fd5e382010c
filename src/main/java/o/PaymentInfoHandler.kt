package o

import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import java.util.function.Consumer

/**
 * Hands each payment info update (and the current one) to its consumer.
 */
class PaymentInfoHandler(@JvmField val consumer: Consumer<PaymentInfo?>)
