/*
 * Checks the payment result screen's state classes: the titles that Rejected, Cancelled and
 * PartialPayment produce from their causes, and the equality the screen identity rests on. Titles
 * are read inside setContent, which suggests they are resolved in composition, and waitForIdle
 * lets that finish before the assertions.
 */
package payment

import androidx.compose.ui.test.junit4.createComposeRule
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The texts and identity of the payment result screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentResultTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun failedAndPartialPaymentTitlesFollowTheirCause() {
        // A var captured by the composable lambda carries the titles out of composition to the
        // test.
        var titles = emptyList<String?>()
        compose.setContent {
            titles = listOf(
                PaymentResult.Rejected(ErrorCause.InsufficientFunds).title,
                PaymentResult.Cancelled(ErrorCause.Cancelled).title,
                PaymentResult.Rejected(ErrorCause.ThrowableCause(IllegalStateException("Till offline"))).title,
                PaymentResult.PartialPayment(BigDecimal("10"), BigDecimal("2.5")).title,
            )
        }
        compose.waitForIdle()

        assertEquals(
            listOf(
                "Your balance is too low.",
                "The payment was cancelled.",
                "Till offline",
                "Partial payment of 10.00 Addition",
            ),
            titles
        )
    }

    @Test
    fun resultsDifferingOnlyInPayLaterFlagsAreTheSameScreen() {
        val amount = BigDecimal("12.50")
        // Confirmation equality ignores the pay-later, personal-data and terms flags, so only the
        // amount separates two screens.
        assertEquals(
            PaymentResult.Confirmation(amount, isPayLaterSelected = true, requiresPersonalDataSubmission = true, termsAndConditionsAccepted = true),
            PaymentResult.Confirmation(amount, termsAndConditionsAccepted = false)
        )
        assertEquals(PaymentResult.Success(false, amount), PaymentResult.Success(false, amount))
        assertNotEquals(PaymentResult.Success(true, amount), PaymentResult.Success(false, amount))
        // BigDecimal equality counts scale: 12.50 and 12.5 make different Success results.
        assertNotEquals(PaymentResult.Success(false, amount), PaymentResult.Success(false, BigDecimal("12.5")))
    }
}
