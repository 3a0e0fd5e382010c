/*
 * Runs P2PSettingsActivity against a stub server with P2P disabled and walks the activation flow.
 * activate starts the screen and waits until the activate button has a listener before tapping it.
 * It then searches three nested fragment managers (settings, activation by tag, verification) for
 * the TokenDialogFragment, stopping once its token field exists. The tests then type the server's
 * code or a wrong one, detach and reattach the activation fragment, or ask for the code again.
 * Every wait uses idleUntil, because the steps finish over several main-looper turns and server
 * replies.
 */
package core

import android.view.View
import android.widget.TextView
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenResendDialogFragment
import ch.melrivel.payment.ui.activities.settings.TokenVerificationFragment
import ch.melrivel.payment.ui.activities.settings.p2p.SettingsP2PFragment
import com.google.android.material.textfield.TextInputLayout
import common.FragmentTags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The P2P settings screen starts through the app's component and shows the customer's P2P state
 * loaded from the backend (the replacement server); where P2P is off, activating it checks the phone
 * number with the SMS code the server sends, and the screen then shows it on.
 */
@RunWith(RobolectricTestRunner::class)
class P2PSettingsScreenTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    /** Taps activate on the settings screen, where P2P is off, and returns the SMS code dialog it opens. */
    private fun activate(): Pair<P2PSettingsActivity, TokenDialogFragment> {
        // P2P is turned off on the server first, so the screen opens in its not-activated state
        // with the activate button.
        server.disableP2P()
        useServer(server)
        val activity = Robolectric.buildActivity(P2PSettingsActivity::class.java).setup().get()
        // Waits for a click listener, not just the view, so the click below has something to run.
        idleUntil { activity.findViewById<View>(R.id.activateButton)?.hasOnClickListeners() == true }
        activity.findViewById<View>(R.id.activateButton).performClick()
        var dialog: TokenDialogFragment? = null
        idleUntil {
            // single() fails if the activity holds no settings fragment or more than one.
            val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsP2PFragment>().single()
            // The null-safe chain yields null until every level exists, so the wait keeps polling
            // instead of throwing.
            val verification = settings.childFragmentManager.findFragmentByTag(FragmentTags.P2P_ACTIVATION)
                ?.childFragmentManager?.findFragmentByTag(TokenVerificationFragment.TAG)
            // The dialog is tagged with its class name; the nullable cast keeps a missing fragment
            // as null. The wait ends only when the dialog is added and its token field is set.
            dialog = verification?.childFragmentManager?.findFragmentByTag(TokenDialogFragment::class.java.name) as TokenDialogFragment?
            dialog?.isAdded == true && dialog?.token != null
        }
        // The dialog is non-null here, since the wait above ended only after it was found and
        // added.
        return activity to dialog!!
    }

    @Test
    fun theSmsCodeTypedActivatesP2PAndTheScreenShowsItOn() {
        val (activity, dialog) = activate()
        // Before any code is entered, the already-on text is hidden and the screen shows "Not
        // activated".
        assertEquals(View.GONE, activity.findViewById<View>(R.id.alreadyOnText).visibility)
        assertTrue("Not activated" in texts(activity.window.decorView))
        // Entering the code the server issued is what lets verification succeed.
        dialog.token.setText(server.verificationCode())
        // verified is set by an asynchronous check, hence the wait before asserting it.
        idleUntil { dialog.verified }
        assertTrue(dialog.verified)
        // Continuing after verification completes the activation; the wait covers both the
        // server's state and the screen's update.
        dialog.continueButton.performClick()
        idleUntil { server.p2pEnabled() && activity.findViewById<View>(R.id.alreadyOnText).visibility == View.VISIBLE }
        assertTrue(server.p2pEnabled())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.alreadyOnText).visibility)
        assertEquals("Your mobile number can already send and receive money.", activity.findViewById<TextView>(R.id.alreadyOnText).text.toString())
        // Once P2P is on, the activate button is hidden.
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.activateButton).visibility)
        // The row's state stands at its end, beside its text (the icon stood above the text, the hidden state's space between).
        val state = activity.findViewById<View>(R.id.p2pState)
        val text = state.findViewById<View>(R.id.mainText)
        val icon = state.findViewById<View>(R.id.imageView)
        assertEquals(View.VISIBLE, icon.visibility)
        // View bounds are final only after layout, so the check waits until no layout is pending.
        idleUntil { !state.isLayoutRequested }
        // Left of icon at or past right of text, with overlapping vertical ranges, means one row.
        // For example, text spans top 10 to bottom 30 and right 200, and the icon sits at left
        // 210, top 12, bottom 28: this passes. An icon above the text, with bottom at most 10,
        // fails.
        assertTrue(icon.left >= text.right && icon.top < text.bottom && text.top < icon.bottom)
    }

    @Test
    fun aWrongSmsCodeShowsTheErrorAndP2PStaysOff() {
        val (_, dialog) = activate()
        // Always differs from the server's code: 22222 when the server's is 11111, otherwise
        // 11111.
        dialog.token.setText(if (server.verificationCode() == "11111") "22222" else "11111")
        // The input layout lives in the dialog's own window, hence dialog.dialog.
        val input = dialog.dialog!!.findViewById<TextInputLayout>(R.id.tokenInput)
        idleUntil { input.error != null }
        assertEquals(dialog.getString(R.string.pkapp_onb_mobilenr_verifizierung_06_1_check), input.error.toString())
        // A wrong code leaves the dialog unverified and the server's P2P off.
        assertFalse(dialog.verified)
        assertFalse(server.p2pEnabled())
    }

    @Test
    fun theActivationStepBuildsItsViewAgainAfterADetach() {
        val (activity, _) = activate()
        val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsP2PFragment>().single()
        val activation = settings.childFragmentManager.findFragmentByTag(FragmentTags.P2P_ACTIVATION)!!
        // commitNow runs each transaction at once, so the detach tears the view down fully before
        // the attach rebuilds it.
        settings.childFragmentManager.beginTransaction().detach(activation).commitNow()
        settings.childFragmentManager.beginTransaction().attach(activation).commitNow()
        idleUntil { activation.isResumed }
        // After the view is rebuilt, the verification step is present again.
        assertTrue(activation.childFragmentManager.findFragmentByTag(TokenVerificationFragment.TAG)!!.isAdded)
    }

    @Test
    fun noSmsReceivedOffersToSendTheCodeAgain() {
        val (_, dialog) = activate()
        // The code dialog's parent is the verification fragment, whose child manager hosts the
        // resend dialog.
        val verification = dialog.requireParentFragment()
        dialog.dialog!!.findViewById<View>(R.id.noTextMessageReceived).performClick()
        // The resend dialog is also tagged with its class name.
        idleUntil { verification.childFragmentManager.findFragmentByTag(TokenResendDialogFragment::class.java.name)?.isAdded == true }
        assertTrue(verification.childFragmentManager.findFragmentByTag(TokenResendDialogFragment::class.java.name)!!.isAdded)
    }
}
