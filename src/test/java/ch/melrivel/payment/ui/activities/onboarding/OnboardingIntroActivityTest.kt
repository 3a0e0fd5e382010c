package ch.melrivel.payment.ui.activities.onboarding

import android.os.Looper
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.ui.activities.onboarding.newuser.OnboardingActivity
import ch.melrivel.payment.ui.activities.registration.RegistrationActivity
import ch.melrivel.payment.ui.components.buttons.TwoButtons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The new-user onboarding's intro: Continue goes on to the onboarding, Back returns to registration, once. */
@RunWith(RobolectricTestRunner::class)
class OnboardingIntroActivityTest {
    private fun start(): OnboardingIntroActivity {
        val activity = Robolectric.buildActivity(OnboardingIntroActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun continueGoesOnToTheOnboardingOnlyOnce() {
        val activity = start()
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Continue", "Back")))

        val buttons = activity.findViewById<TwoButtons>(R.id.continueButtons)
        buttons.btnPrimary.performClick()
        // The screen is leaving: a late tap on Back starts nothing more.
        buttons.btnSecondary.performClick()

        val shadow = shadowOf(activity)
        assertEquals(OnboardingActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        assertNull(shadow.nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backReturnsToRegistration() {
        val activity = start()

        activity.findViewById<TwoButtons>(R.id.continueButtons).btnSecondary.performClick()

        assertEquals(RegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
