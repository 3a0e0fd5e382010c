/*
 * A closed set of biometric failures: an authentication error with its id and text, or a wrapped
 * cryptography exception.
 */
package ch.melrivel.payment.business.biometrics

sealed class BiometricError : Throwable() {
    data class BiometricAuthenticationError(val errorId: Int, val errorString: String) : BiometricError()
    data class CryptographyError(val error: Exception) : BiometricError()
}
