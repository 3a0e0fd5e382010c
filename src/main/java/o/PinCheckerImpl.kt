/*
 * Checks six-digit PINs: validateFormat rates one PIN, validateChange rates two that must be
 * equal, and only the INVALID outcome of validateChange carries a message from StringResources.
 */
package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState
import javax.inject.Inject

open class PinCheckerImpl @Inject constructor(
        private var stringProvider: StringResources,
) : PinChecker {

    override fun validateChange(currentPin: String, updatedPin: String): PinValidationResult {
        // Length is checked first, so a wrong-length input returns LENGTH_INVALID without a
        // message even if it also holds non-digits.
        if (currentPin.length != 6 || updatedPin.length != 6) return PinValidationResult(PinValidationState.LENGTH_INVALID)

        // For example, "123456" with "123457" gives INVALID, as does "12a456" for either PIN; only
        // two equal all-digit strings give VALID.
        return if (!currentPin.isSixDigits() || !updatedPin.isSixDigits() || currentPin != updatedPin) {
            PinValidationResult(PinValidationState.INVALID).apply {
                message = stringProvider.getString(R.string.pkapp_PIN_aendern_07_1)
            }
        } else {
            PinValidationResult(PinValidationState.VALID)
        }
    }

    override fun validateFormat(newPin: String): PinFormatResult {
        if (newPin.length != 6) return PinFormatResult(PinValidationState.LENGTH_INVALID)

        return if (!newPin.isSixDigits()) PinFormatResult(PinValidationState.INVALID) else PinFormatResult(PinValidationState.VALID)
    }

    /**
     * The regex must match the whole string, so exactly six characters, each 0 through 9.
     */
    private fun String.isSixDigits(): Boolean = matches("[0-9]{6}".toRegex())
}
