package common

import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException

/**
 * Signs payment confirmations with the device's key (o.SigningKeyStore); the signing requests of
 * o.PaymentSigningService call it.
 */
interface SigningService {
    /** The fingerprint of the device's signing key, sent with each signature. */
    val certificateFingerprint: String

    /** The signature of [data], made with the device's private key. */
    @Throws(PaymentModuleException::class)
    fun sign(data: ByteArray): ByteArray
}
