package common

import android.util.Log

/**
 * Reports a technical error of the registration (RegistrationFragment.onTechnicalError) to the log.
 */
object ErrorReporter {
    @JvmStatic
    fun reportTechnicalError() {
        Log.e("Registration", "Technical error in the registration")
    }
}
