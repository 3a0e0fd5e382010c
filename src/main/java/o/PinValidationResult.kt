package o

import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState

class PinValidationResult(
        @JvmField val state: PinValidationState,
) {
    @JvmField
    var message: String? = null
    @JvmField
    var errorText: String? = null

    /** The message of a PIN (validate(pin, confirmation)) that fails by itself. */
    @JvmField
    var pinError: String? = null

    /** The message of a confirmation that differs from the PIN. */
    @JvmField
    var confirmationError: String? = null

    /**
     * INVALID and LENGTH_INVALID fail; every other state counts as valid.
     */
    fun isValid(): Boolean {
        return state != PinValidationState.INVALID && state != PinValidationState.LENGTH_INVALID
    }
}
