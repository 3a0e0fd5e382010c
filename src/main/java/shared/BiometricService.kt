package shared

import android.content.Context

/**
 * Biometric unlock as the security settings use it: authenticate stores the PIN behind the user's
 * biometric prompt; it returns once that succeeds and otherwise throws a
 * ch.melrivel.payment.business.biometrics.BiometricError or BiometricCancellationException.
 */
interface BiometricService {
    suspend fun authenticate(context: Context, pin: String)
}
