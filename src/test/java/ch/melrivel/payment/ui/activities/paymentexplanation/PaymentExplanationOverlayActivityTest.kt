package ch.melrivel.payment.ui.activities.paymentexplanation

import android.app.Activity
import ch.melrivel.payment.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity

/** The payment explanation overlay, started through the app's component, closes on its button with the result its opener waits for. */
@RunWith(RobolectricTestRunner::class)
class PaymentExplanationOverlayActivityTest {
    /** Keeps the result an activity has when it first finishes: a device hands its caller that one, not one set later. */
    @Implements(Activity::class)
    class ResultAtFinish : ShadowActivity() {
        var resultCodeAtFinish: Int? = null

        @Implementation
        override fun finish() {
            if (resultCodeAtFinish == null) resultCodeAtFinish = resultCode
            super.finish()
        }
    }

    @Test
    fun theOverlayClosesOnItsButton() {
        val activity = Robolectric.buildActivity(PaymentExplanationOverlayActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.bt_expl_all_ok).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(9, shadowOf(activity).resultCode)
    }

    @Test
    @Config(shadows = [ResultAtFinish::class])
    fun backFinishesTheOverlayWithItsResult() {
        val activity = Robolectric.buildActivity(PaymentExplanationOverlayActivity::class.java).setup().get()
        activity.onBackPressed()
        assertEquals(9, Shadow.extract<ResultAtFinish>(activity).resultCodeAtFinish)
    }
}
