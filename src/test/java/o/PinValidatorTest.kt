package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.business.settings.changepin.validation.PinValidationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules a new PIN must meet when it is defined or changed. */
@RunWith(RobolectricTestRunner::class)
class PinValidatorTest {
    private val resources = object : StringResources {
        override fun lookupId(key: String) = 0
        override fun format(stringRes: Int, vararg formatArgs: Any) = getString(stringRes)
        override fun getString(stringRes: Int) = when (stringRes) {
            R.string.registration_error_pin_black_listed -> "black listed"
            R.string.pkapp_PIN_def_07_1 -> "no match"
            else -> "other"
        }
        override fun getStrings(resourceArray: Int) = emptyArray<String>()
    }
    private val validator = PinValidator(resources)

    @Test
    fun aSixDigitPinRepeatedExactlyIsValid() {
        val result = validator.validate("482915", "482915")
        assertEquals(PinValidationState.VALID, result.state)
        assertNull(result.message)
    }

    @Test
    fun formatAndConfirmationFailures() {
        assertEquals(PinValidationState.LENGTH_INVALID, validator.validate("48291", "48291").state)
        assertEquals(PinValidationState.INVALID, validator.validate("48a915", "48a915").state)
        // An unfinished confirmation is not an error yet.
        assertEquals(PinValidationState.LENGTH_INVALID, validator.validate("482915", "4829").state)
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
        assertEquals(PinValidationState.VALID, validator.validate("120943", "120943").state)
    }
}
