/*
 * Open base exception for cancellations, passing an optional message to MelrivelException.
 */
package ch.melrivel.payment.business.securitylibrary.network.exceptions

open class MelrivelCancellationException(
    message: String? = null
) : MelrivelException(message)
