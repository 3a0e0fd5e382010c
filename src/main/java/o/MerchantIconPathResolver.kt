package o

import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException
import ch.melrivel.walletapp.lib.modules.payment.implementation.exceptions.PaymentInvalidArgumentException

/**
 * The payment module's view of the merchant logo: the logo path of a payment for a density, and
 * the current payment.
 */
interface MerchantIconPathResolver {
    @Throws(PaymentInvalidArgumentException::class)
    fun getIconPath(paymentInfo: PaymentInfo, density: FileResolutionType): String

    @Throws(PaymentModuleException::class)
    fun getPaymentInfo(): PaymentInfo?
}
