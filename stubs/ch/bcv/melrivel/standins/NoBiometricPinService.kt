package ch.bcv.melrivel.standins

import android.app.Activity

/**
 * Stand-in for the device's biometric unlock as the PIN entry dialog uses it (a device service):
 * the host has no biometric sensor, so there is no prompt to read a PIN from and none is kept.
 */
class NoBiometricPinService : common.BiometricService, o.BiometricService by NoBiometricsService() {
    override suspend fun authenticate(activity: Activity): String =
        throw UnsupportedOperationException("no biometric sensor")

    override suspend fun verifyPin(activity: Activity, pin: String) {
    }
}
