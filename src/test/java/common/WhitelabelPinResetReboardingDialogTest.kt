/*
 * Shows WhitelabelPinResetReboardingDialog on a SettingsSecurityActivity and checks its two
 * outcomes. Idling the main looper after show commits the fragment transaction, so the dialog's
 * view exists before it is read. The first test taps the primary button and expects
 * WhitelabelPinResetWithReboardingDialog to take the dialog's place. The second hands the dialog a
 * successful activity result while the stub server is in maintenance, then waits for the technical
 * error alert.
 */
package common

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.activity.result.ActivityResult
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetWithReboardingDialog
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import o.SettingsSecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The white-label PIN reset while re-boarding, injected through the app's component: the other way is the reset with re-boarding. */
@RunWith(RobolectricTestRunner::class)
class WhitelabelPinResetReboardingDialogTest {
    @Test
    fun withoutSelfResetTheResetWithReboardingTakesOver() {
        val host = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get()
        val dialog = WhitelabelPinResetReboardingDialog()
        dialog.show(host.supportFragmentManager, "reset")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(host.getString(R.string.pin_reset_reboarding_description),
            dialog.requireView().findViewById<TextView>(R.id.selectDescription).text.toString())

        // buttons is nullable; the !! asserts the button binding exists once the dialog is shown.
        dialog.buttons!!.btnPrimary.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The follow-up dialog is added to the same fragment manager while this one is removed.
        assertTrue(host.supportFragmentManager.fragments.any { it is WhitelabelPinResetWithReboardingDialog })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aResetTheServerFailsAfterTheTwoFactorAuthorizationShowsItsError() {
        val server = BackendServer.start(0)
        // Comes before the activity is built, so the screen starts with this server in use.
        useServer(server)
        val host = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get()
        val dialog = WhitelabelPinResetReboardingDialog()
        dialog.show(host.supportFragmentManager, "reset")
        shadowOf(Looper.getMainLooper()).idle()
        // Maintenance is switched on only after the dialog is showing, so only the request made
        // after authorization is affected.
        server.maintenance("down")

        // Delivers RESULT_OK with a jwt_token extra straight to the dialog's result callback, as
        // the two-factor authorization would, without launching it.
        dialog.onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().putExtra("jwt_token", "Bearer token")))
        // Evaluated on each call; it stays null until an alert with a sysalert_msg view is the
        // latest dialog.
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.sysalert_msg)?.text?.toString() }
        // The reset request completes over later looper turns, so the loop idles until the alert
        // shows its message.
        idleUntil { message() != null }
        // This test alone starts its own server, so it closes it here before the final check.
        server.close()
        assertEquals(host.getString(R.string.whitelabel_common_TechnicalError), message())
    }
}
