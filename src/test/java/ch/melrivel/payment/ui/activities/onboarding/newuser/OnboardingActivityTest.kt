package ch.melrivel.payment.ui.activities.onboarding.newuser

import android.os.Looper
import android.view.View
import android.widget.TextView
import ch.melrivel.payment.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The new-user onboarding pager starts through the app's component on its identity document step and stays in
 * front (registration, which opens it for a new user, is not opened again on top).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {
    @Test
    fun theOnboardingStartsOnTheIdentityDocumentStep() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Step 1/7", activity.findViewById<TextView>(R.id.pageNumber).text.toString())
        assertEquals("Identity document", activity.findViewById<TextView>(R.id.holder_title).text.toString())
        // No nationality is known yet, so the residence permit is offered too.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.documentForeignerCard).visibility)
    }
}
