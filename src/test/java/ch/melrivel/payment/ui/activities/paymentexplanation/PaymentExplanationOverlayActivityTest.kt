package ch.melrivel.payment.ui.activities.paymentexplanation

import ch.melrivel.payment.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The payment explanation overlay, started through the app's component, closes on its button with the result its opener waits for. */
@RunWith(RobolectricTestRunner::class)
class PaymentExplanationOverlayActivityTest {
    @Test
    fun theOverlayClosesOnItsButton() {
        val activity = Robolectric.buildActivity(PaymentExplanationOverlayActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.bt_expl_all_ok).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(9, shadowOf(activity).resultCode)
    }
}
