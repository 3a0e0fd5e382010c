/*
 * Checks two security flows under Robolectric. Started with a link, LaunchSwitcherActivity
 * forwards it with startActivityForResult and, once the result arrives, finishes with that result;
 * started without data, it finishes as cancelled at once. For the PIN dialog, the test places it
 * in the settings screen's security dialog helper before calling showSecurityDialog. It then reads
 * the dialog back from the fragment manager by the tag securityDialog and checks which inputs
 * enable the OK button and that OK locks after a submit.
 */
package ch.melrivel.payment.ui.security.dialogs.pinentry

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import ch.melrivel.payment.ui.activities.launchswitcher.LaunchSwitcherActivity
import o.SettingsSecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app switch for a result and the PIN entry dialog, injected through the app's component. */
@RunWith(RobolectricTestRunner::class)
class PinEntryDialogTest {
    @Test
    fun anAppSwitchRunsItsLinkForTheResultAndAnswersTheCaller() {
        val link = Uri.parse("melrivel://ch.melrivel.wallet/enterPin")
        val activity = Robolectric.buildActivity(LaunchSwitcherActivity::class.java, Intent().setData(link)).setup().get()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(link, started.intent.data)
        // The forwarded request uses code 123, and the result below is delivered for that same
        // intent.
        assertEquals(123, started.requestCode)

        // receiveResult delivers RESULT_OK for the forwarded intent, as the started screen would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val noLink = Robolectric.buildActivity(LaunchSwitcherActivity::class.java, Intent()).setup().get()
        assertTrue(noLink.isFinishing)
        // With no data there is nothing to forward, so the switcher cancels right away.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noLink).resultCode)
    }

    @Test
    fun thePinDialogShowsOverAScreenAndHandsOnOnlyAWellFormedPin() {
        val activity = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get()
        // The fragment is assigned before showSecurityDialog is called, so the dialog found below
        // under securityDialog is this PinEntryDialog.
        activity.securityDialogHelper.dialogFragment = PinEntryDialog()
        activity.showSecurityDialog()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("securityDialog") as PinEntryDialog
        assertTrue(dialog.isVisible)
        assertEquals(android.view.View.VISIBLE, dialog.forgotPinButton.visibility)

        val field = dialog.pinInput!!.editText!!
        field.setText("48291")
        // Five digits, and six characters that include a letter, both leave OK disabled; only six
        // digits enable it.
        assertFalse(dialog.okButton.isEnabled)
        field.setText("48a915")
        assertFalse(dialog.okButton.isEnabled)
        field.setText("482915")
        assertTrue(dialog.okButton.isEnabled)

        // Handed to the PIN manager: no second submit while it checks the PIN.
        dialog.okButton.performClick()
        assertFalse(dialog.okButton.isEnabled)
        // While the PIN is being checked, back presses are refused as well.
        assertFalse(dialog.allowsBackPress())
    }
}
