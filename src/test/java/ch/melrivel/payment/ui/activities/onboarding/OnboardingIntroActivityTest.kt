/*
 * Robolectric tests that check the intro screen and the registration flow that leads to it,
 * running everything on the main looper. Two tests start the intro on its own, tap its TwoButtons,
 * and read the shadow's queue of started intents to see which screen comes next and that the intro
 * finishes. The other two start a BackendServer and point the app component's base URL resolver at
 * it. They then drive registration's Compose navigation through semantics actions until the
 * expected intent or text appears. Each server is closed in a finally block, so a failed assertion
 * still shuts it down.
 */
package ch.melrivel.payment.ui.activities.onboarding

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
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
import shared.NavigationRoutes

/**
 * The new-user onboarding's intro: registration's attribute check sends a new user to it; Continue goes on to the
 * onboarding, Back returns to registration, once.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingIntroActivityTest {
    /**
     * setup() runs the activity through its lifecycle up to resumed. Idling the main looper then
     * runs any posted work before a test reads the views.
     */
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
        // The buttons stand below the title image (they stood above it, at the top of the screen).
        assertTrue(buttons.top >= activity.titleImage.bottom)
        buttons.btnPrimary.performClick()
        // The screen is leaving: a late tap on Back starts nothing more.
        buttons.btnSecondary.performClick()

        val shadow = shadowOf(activity)
        // nextStartedActivity removes the intent it returns from the queue. This call takes the
        // onboarding intent, so the null on the next line shows that the Back tap queued no second
        // start.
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

    @Test
    fun theAttributeCheckSendsANewUserToTheIntro() {
        // The base URL is set on the component before registration is built, so the activity's
        // backend calls go to this server.
        val server = BackendServer.start(0)
        try {
            (ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent)
                .baseUrlResolver().customBaseUrl = server.url()
            val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
            registration.navController.navigate(NavigationRoutes.attributeCheck.route)
            shadowOf(Looper.getMainLooper()).idle()

            // The unmerged tree is used so each field's own SetText node is found. zip pairs the
            // four values with the fields in tree order and stops at the shorter list, so any
            // extra fields stay empty.
            val fields = nodes(registration.window.decorView, unmerged = true).filter { it.config.contains(SemanticsActions.SetText) }
            listOf("Anna", "Muster", "01.02.1990", "CH").zip(fields).forEach { (value, field) ->
                field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            }
            // Idling lets the typed values recompose before the Next button is looked up and its
            // enabled state is used.
            shadowOf(Looper.getMainLooper()).idle()
            // The node must carry both the button's text and an OnClick action, because a node
            // with the matching text alone may not be the clickable one.
            nodes(registration.window.decorView)
                .first { it.text() == registration.getString(R.string.pkapp_routingNumber_button_next) && it.config.contains(SemanticsActions.OnClick) }
                .config[SemanticsActions.OnClick].action!!.invoke()

            var started: android.content.Intent? = null
            // nextStartedActivity consumes the intent, so also() keeps it in the same call that
            // tests it; asking again in the assertion would return null.
            idleUntil { shadowOf(registration).nextStartedActivity?.also { started = it } != null }
            assertEquals(OnboardingIntroActivity::class.java.name, started?.component?.className)
        } finally {
            server.close()
        }
    }

    @Test
    fun theNewUsersSmsAndWelcomeStepsSayWhatTheyAskFor() {
        val server = BackendServer.start(0)
        try {
            (ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent)
                .baseUrlResolver().customBaseUrl = server.url()
            val registration = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
            // Both descriptions repeated their step's title (placeholder strings).
            val sms = "Enter the code from the SMS to confirm your phone number."
            registration.navController.navigate(NavigationRoutes.verifyPhone.route)
            idleUntil { sms in texts(registration.window.decorView) }
            // This repeats the wait's check with the full list of screen texts as the message, so
            // a failure shows what was shown instead.
            assertTrue(texts(registration.window.decorView).toString(), sms in texts(registration.window.decorView))
            val welcome = "Create an account, or go on with the one you have."
            registration.navController.navigate(NavigationRoutes.routingSelect.route)
            idleUntil { welcome in texts(registration.window.decorView) }
            assertTrue(texts(registration.window.decorView).toString(), welcome in texts(registration.window.decorView))
        } finally {
            server.close()
        }
    }
}
