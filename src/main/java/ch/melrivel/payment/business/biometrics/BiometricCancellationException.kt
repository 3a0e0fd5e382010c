/*
 * A cancellation raised by biometric authentication, recording whether the user caused it.
 */
package ch.melrivel.payment.business.biometrics

import ch.melrivel.payment.business.securitylibrary.network.exceptions.MelrivelCancellationException

data class BiometricCancellationException(val byUser: Boolean) : MelrivelCancellationException()
