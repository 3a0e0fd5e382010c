package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState

/**
 * The format rules every PIN must meet: six digits, and the confirmation the same as the PIN.
 */
open class BasePinValidator(private val resources: StringResources) {

    /**
     * A PIN of another length is LENGTH_INVALID; six characters that aren't all digits are INVALID.
     */
    open fun validatePin(pin: String): PinValidationResult = when {
        pin.length != PIN_LENGTH -> PinValidationResult(PinValidationState.LENGTH_INVALID)
        !pin.all { it in '0'..'9' } -> PinValidationResult(PinValidationState.INVALID)
        else -> PinValidationResult(PinValidationState.VALID)
    }

    /**
     * The PIN's own result when it fails; a confirmation not yet complete is LENGTH_INVALID, and a
     * complete one that differs is INVALID with the mismatch message.
     */
    open fun validate(pin: String, confirmation: String): PinValidationResult {
        val pinResult = validatePin(pin)
        return when {
            !pinResult.isValid() -> pinResult
            confirmation.length != PIN_LENGTH -> PinValidationResult(PinValidationState.LENGTH_INVALID)
            confirmation != pin -> PinValidationResult(PinValidationState.INVALID).apply {
                message = resources.getString(R.string.pkapp_PIN_def_07_1)
                confirmationError = message
            }
            else -> pinResult
        }
    }

    companion object {
        const val PIN_LENGTH = 6
    }
}
