package common

import android.app.Activity

/**
 * Biometric unlock as the PIN entry dialog uses it: besides availability and the user's choice
 * (o.BiometricService), the PIN behind the biometric prompt is read back, and a typed PIN is
 * checked and kept for it.
 */
interface BiometricService : o.BiometricService {
    /** Shows the biometric prompt and returns the PIN kept behind it. */
    suspend fun authenticate(activity: Activity): String

    /** Keeps the typed PIN behind the biometric prompt once it is accepted. */
    suspend fun verifyPin(activity: Activity, pin: String)
}
