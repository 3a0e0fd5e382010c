/*
 * Adds a blacklist of easily guessed six-digit PINs on top of the base PIN checks. The blacklist
 * runs only after pin and confirmation pass the base validation, and the single-pin paths skip it.
 */
package o

import android.text.TextUtils
import ch.bcv.melrivel.R
import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState
import javax.inject.Inject

/**
 * Validate the set pin according to its format and the register pin requirements
 */
class PinValidator @Inject constructor(private val resources: StringResources) : BasePinValidator(resources) {

    override fun validate(pin: String, confirmation: String): PinValidationResult {
        super.validate(pin, confirmation).let {
            if (it.isValid()) {
                // A blacklisted PIN yields INVALID, with the same message also set as pinError.
                return if (isBlacklisted(pin)) {
                    PinValidationResult(PinValidationState.INVALID).apply {
                        message = resources.getString(R.string.registration_error_pin_black_listed)
                        pinError = message
                    }
                } else PinValidationResult(PinValidationState.VALID)
            } else {
                return it
            }
        }
    }

    override fun validatePin(pin: String) = super.validatePin(pin)

    /** The typed PIN alone, as the PIN entry dialogs check it. */
    fun validate(pin: String) = validatePin(pin)

    private fun isBlacklisted(pin: String): Boolean {
        var sequence = 0
        var reverseSequence = 0
        var repetition = 0
        var previousCharacter = Integer.MIN_VALUE

        // A PIN with any non-digit gives no digits, so only the length rule and the "000" prefix
        // rule can reject it.
        val digits = if (TextUtils.isDigitsOnly(pin)) pin.map { it.toString().toInt() } else emptyList()
        if (pin.length != 6) {
            return false
        }
        if (pin.startsWith("000")) {
            return true
        }
        digits.forEach { digit ->
            val currentDigitLength = pin.length - pin.replace(digit.toString(), "").length
            if (currentDigitLength > 3) {
                return true
            }
            // Counters add up over the whole PIN and are never reset. A digit one below the
            // previous counts toward sequence, and one above counts toward reverseSequence. So
            // 123456 reaches reverseSequence 3 at the fourth digit, and 112233 reaches repetition
            // 3 at its last digit.
            if (digit + 1 == previousCharacter) {
                sequence++
            } else if (digit - 1 == previousCharacter) {
                reverseSequence++
            } else if (digit == previousCharacter) {
                repetition++
            }
            if (sequence == 3 || reverseSequence == 3 || repetition == 3) {
                return true
            }
            previousCharacter = digit
        }
        return false
    }
}
