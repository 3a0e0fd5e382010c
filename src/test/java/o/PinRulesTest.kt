/*
 * Runs PinValidator.validate and PinCheckerImpl's validateChange and validateFormat over sample
 * PINs and checks the state and message they return. Messages come through a StringResources stub
 * that maps three string ids to short fixed texts and every other id to "other", so each assertion
 * shows which rule produced the message.
 */
package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules a new PIN must meet when it is defined (PinValidator) or changed (PinCheckerImpl). */
@RunWith(RobolectricTestRunner::class)
class PinRulesTest {
    /**
     * lookupId is always 0 and getStrings is always empty. format drops its arguments and returns
     * getString's text, so formatted messages compare equal to the mapped texts.
     */
    private val resources = object : StringResources {
        override fun lookupId(key: String) = 0
        override fun format(stringRes: Int, vararg formatArgs: Any) = getString(stringRes)
        override fun getString(stringRes: Int) = when (stringRes) {
            R.string.registration_error_pin_black_listed -> "black listed"
            R.string.pkapp_PIN_def_07_1 -> "no match"
            R.string.pkapp_PIN_aendern_07_1 -> "change no match"
            else -> "other"
        }
        override fun getStrings(resourceArray: Int) = emptyArray<String>()
    }
    private val validator = PinValidator(resources)
    private val checker = PinCheckerImpl(resources)

    @Test
    fun formatAndConfirmationFailures() {
        // Five digits are too few, and the length rule answers before any content check.
        assertEquals(PinValidationState.LENGTH_INVALID, validator.validate("48291", "48291").state)
        // Six characters with a letter pass the length check but fail as INVALID.
        assertEquals(PinValidationState.INVALID, validator.validate("48a915", "48a915").state)
        // An unfinished confirmation is not an error yet.
        assertEquals(PinValidationState.LENGTH_INVALID, validator.validate("482915", "4829").state)
        // Both entries are complete but differ, which gives INVALID with the definition's mismatch
        // text.
        val mismatch = validator.validate("482915", "482916")
        assertEquals(PinValidationState.INVALID, mismatch.state)
        assertEquals("no match", mismatch.message)
    }

    @Test
    fun easyToGuessPinsAreRefused() {
        // Leading zeros, four steps up or down (back and forth counts too), a digit used four times.
        for (pin in listOf("000482", "123456", "987654", "121212", "737377")) {
            val result = validator.validate(pin, pin)
            assertEquals(pin, PinValidationState.INVALID, result.state)
            assertEquals(pin, "black listed", result.message)
        }
        // 120943 has no leading zero, no run of four steps and no repeated digit, so it is VALID
        // with no message.
        val valid = validator.validate("120943", "120943")
        assertEquals(PinValidationState.VALID, valid.state)
        assertNull(valid.message)
    }

    @Test
    fun aChangedPinMustBeSixDigitsAndRepeatedExactly() {
        assertEquals(PinValidationState.VALID, checker.validateChange("482915", "482915").state)
        // A shorter repeat counts as unfinished and gives LENGTH_INVALID, not a mismatch.
        assertEquals(PinValidationState.LENGTH_INVALID, checker.validateChange("482915", "48291").state)
        // A differing repeat and a letter in a matching pair both give INVALID with the change
        // text.
        for ((pin, repeat) in listOf("482915" to "482916", "48a915" to "48a915")) {
            val result = checker.validateChange(pin, repeat)
            assertEquals(PinValidationState.INVALID, result.state)
            assertEquals("change no match", result.message)
        }
        // validateFormat checks one PIN: seven digits give LENGTH_INVALID, and six characters with
        // a space give INVALID.
        assertEquals(PinValidationState.LENGTH_INVALID, checker.validateFormat("4829150").state)
        assertEquals(PinValidationState.INVALID, checker.validateFormat("4829 5").state)
        assertEquals(PinValidationState.VALID, checker.validateFormat("482915").state)
    }
}
