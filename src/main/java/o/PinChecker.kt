package o

/**
 * Checks a PIN being changed: its format, and that the repeated entry matches.
 */
interface PinChecker {

    fun validateChange(currentPin: String, updatedPin: String): PinValidationResult

    fun validateFormat(newPin: String): PinFormatResult
}
