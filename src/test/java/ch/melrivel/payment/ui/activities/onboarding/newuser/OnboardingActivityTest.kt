package ch.melrivel.payment.ui.activities.onboarding.newuser

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.activities.onboarding.fragments.PinDefinitionFragment
import android.text.method.PasswordTransformationMethod
import com.google.android.material.textfield.TextInputLayout
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationBeneficialOwnersFragment
import androidx.compose.ui.semantics.SemanticsActions
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.ui.components.buttons.TwoButtons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
        // The step count stands above the page, which fills the rest (it stood under the page).
        val pager = activity.findViewById<ViewPager2>(R.id.fragmentContainer)
        assertTrue(pager.top >= activity.stepProgressBar.bottom && pager.height > activity.stepProgressBar.height)
        assertEquals("Identity document", activity.findViewById<TextView>(R.id.holder_title).text.toString())
        // No nationality is known yet, so the residence permit is offered too.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.documentForeignerCard).visibility)
    }

    /** The beneficial-owner step (reached directly, as below) has its buttons: ticking "Only I use this device" lets Continue go on. */
    @Test
    fun theBeneficialOwnerStepGoesOnOnceTicked() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.fragmentContainer)
        pager.setCurrentItem(3, false)
        idleUntil { activity.supportFragmentManager.fragments.any { it is IdentificationBeneficialOwnersFragment && it.isResumed } }
        val page = activity.supportFragmentManager.fragments.first { it is IdentificationBeneficialOwnersFragment }.requireView()
        val buttons = page.findViewById<TwoButtons>(R.id.continueButtons)
        assertEquals(false, buttons.btnPrimary.isEnabled)
        // The buttons stand above the screen's foot, under the step's content (which took all the height).
        assertTrue(buttons.btnSecondary.getGlobalVisibleRect(android.graphics.Rect()))

        nodes(page).first { SemanticsActions.OnClick in it.config && "Only I use this device" in it.text() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { buttons.btnPrimary.isEnabled }
        buttons.btnPrimary.performClick()
        idleUntil { pager.currentItem == 4 }
        assertEquals("Step 4/7", activity.findViewById<TextView>(R.id.pageNumber).text.toString())
        // The PIN step's fields hide the digits typed (they showed them).
        val pin = waitFor { activity.supportFragmentManager.fragments.firstOrNull { it is PinDefinitionFragment }?.view }
        assertTrue(listOf(R.id.pinInput, R.id.pinRepeatInput)
            .all { pin.findViewById<TextInputLayout>(it).editText!!.transformationMethod is PasswordTransformationMethod })
    }

    /**
     * The last step (partner offers, reached here directly: the steps before it need a camera that Robolectric lacks):
     * an answer enables Continue, which sends the PIN step's PIN and the choice to the replacement server and opens the
     * success screen.
     */
    @Test
    fun answeringThePartnerOffersStepEndsTheOnboarding() {
        val server = BackendServer.start(0)
        try {
            (ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent)
                .baseUrlResolver().customBaseUrl = server.url()
            val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
            val pager = activity.findViewById<ViewPager2>(R.id.fragmentContainer)
            pager.setCurrentItem(4, false)
            val pinStep = waitFor { activity.supportFragmentManager.fragments.firstOrNull { it is PinDefinitionFragment && it.isResumed } } as PinDefinitionFragment
            listOf(R.id.pinInput, R.id.pinRepeatInput).forEach { pinStep.requireView().findViewById<TextInputLayout>(it).editText!!.setText("135790") }
            pinStep.notifyContinue()
            pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
            idleUntil { activity.findViewById<TextView>(R.id.pageNumber).text.toString() == "Step 7/7" }
            val page = activity.supportFragmentManager.fragments.first { it.isResumed && it.view?.findViewById<View>(R.id.thirdPartyOffers) != null }.requireView()
            assertTrue(texts(page).containsAll(listOf("Partner offers", "Yes", "No", "Continue", "Back")))
            val buttons = page.findViewById<TwoButtons>(R.id.continueButtons)
            assertEquals(false, buttons.btnPrimary.isEnabled)

            page.findViewById<RadioButton>(R.id.no).performClick()
            assertEquals(true, buttons.btnPrimary.isEnabled)
            buttons.btnPrimary.performClick()

            idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(OnboardingSuccessActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
            // The PIN the issuer took is the one the PIN dialogs check (the PIN manager's stand-in marks it set).
            assertTrue(activity.encryptedPreferencesManager.sharedPreferences.getBoolean(o.SettingKey.PinSet.key, false))
        } finally {
            server.close()
        }
    }
}
