/*
 * Checks the security settings screen, its screenshot permission flow and its toolbar. It also
 * checks the security contact form, which talks to a backend stub, and the PIN change screen's
 * validation. Activities are built with Robolectric and the main looper is idled, so the current
 * fragment is attached and bound before its views are read. Started activities are read from the
 * activity's shadow as intents, not launched. The contact tests go through startContact, which
 * points the app at the stub first. The screenshot test reopens the settings screen after each
 * choice and reads the window's FLAG_SECURE bit to see whether new screens apply the stored
 * choice.
 */
package ch.melrivel.payment.ui.activities.settings.security

import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.settings.changepin.ChangePinActivity
import ch.melrivel.payment.ui.activities.settings.security.contact.SettingsSecurityContactFragment
import o.SecurityContactActivity
import o.SettingsSecurityActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The security settings screens, injected through the app's component: their switches, links and the contact's check. */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsScreensTest {
    /**
     * A new stub for each test instance; only the contact tests point the app at it.
     */
    private val server = BackendServer.start(0)

    /**
     * Closes the stub after every test, including tests that never pointed the app at it.
     */
    @After
    fun stop() = server.close()

    /**
     * Calls useServer on every call, the second screen in the save test included. It then idles so
     * the contact fragment exists and has started loading the stored contact.
     */
    private fun startContact(): SettingsSecurityContactFragment {
        useServer(server)
        val activity = Robolectric.buildActivity(SecurityContactActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.currentFragment as SettingsSecurityContactFragment
    }

    @Test
    fun securitySettingsShowTheStoredSwitchesAndOpenPinChangeAndContact() {
        val activity = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // On a fresh install both the screenshot and biometric switches are expected to be off.
        val fragment = activity.currentFragment as SettingsSecurityFragment
        assertFalse(fragment.allowScreenShotsSwitch.isChecked)
        assertFalse(fragment.useBiometricSwitch.isChecked)

        activity.findViewById<android.view.View>(R.id.btnPinChange).performClick()
        // The click only records an intent, so only the component's class name is compared.
        assertEquals(ChangePinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Idles between the two clicks, so whatever the first click posted has run before the
        // contact button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        fragment.securityContactButton.performClick()
        assertEquals(SecurityContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** Allowing screenshots is confirmed first; once allowed, the screens opened after no longer block them. */
    @Test
    fun allowingScreenshotsIsConfirmedFirstAndThenTheScreensNoLongerBlockThem() {
        // Tested with a mask: flags and FLAG_SECURE equals the flag when it is set and 0 when it
        // is cleared, whatever other window flags are present.
        val secure = WindowManager.LayoutParams.FLAG_SECURE
        // Each call builds a new settings activity, whose window shows whether the stored choice
        // is applied at creation.
        fun opened() = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get()
        val activity = opened()
        shadowOf(Looper.getMainLooper()).idle()
        // Screenshots are blocked by default.
        assertEquals(secure, activity.window.attributes.flags and secure)
        val fragment = activity.currentFragment as SettingsSecurityFragment

        // Setting isChecked in code is enough to bring up the confirmation dialog; the switch is
        // never tapped.
        fragment.allowScreenShotsSwitch.isChecked = true
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // dialogButton1 is Cancel; cancelling must turn the switch back off and leave newly opened
        // screens blocked.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogButton1).apply { assertEquals("Cancel", text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.allowScreenShotsSwitch.isChecked)
        assertEquals(secure, opened().window.attributes.flags and secure)

        fragment.allowScreenShotsSwitch.isChecked = true
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // dialogButton0 confirms, after which the switch stays on and the next opened window no
        // longer carries FLAG_SECURE, so the mask gives 0.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogButton0)
            .apply { assertEquals("Allow screenshots", text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.allowScreenShotsSwitch.isChecked)
        val next = opened()
        assertEquals(0, next.window.attributes.flags and secure)
        // Idled before the new screen's switch is read, so its fragment has bound the stored
        // value.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((next.currentFragment as SettingsSecurityFragment).allowScreenShotsSwitch.isChecked)
    }

    @Test
    fun theSecuritySettingsToolbarShowsItsTitle() {
        // The fragment screens' layout had no toolbar: no title, no back arrow.
        val activity = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get()
        // The title is the toolbar's own title view, once: the action bar's title is off.
        val title = activity.findViewById<TextView>(R.id.toolbarTitleText)
        // The title must be a text view placed directly in the toolbar, while the toolbar's own
        // title stays null, so the name appears once.
        assertEquals("Security", title.text.toString())
        assertEquals(activity.findViewById<Toolbar>(R.id.toolbar), title.parent)
        assertNull(activity.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun securityContactAcceptsOnlyAValidEmailAddress() {
        val fragment = startContact()
        // Submit starts disabled while the field is empty.
        assertFalse(fragment.buttonSubmit.isEnabled)
        // Save stands under the field it saves.
        idleUntil { fragment.buttonSubmit.top > 0 }
        // Until layout has run both positions are 0 and this comparison would pass anyway, which
        // is why the wait above is needed.
        assertTrue(fragment.securityContactInput.bottom <= fragment.buttonSubmit.top)

        fragment.securityContactInput.editText!!.setText("bob@example")
        assertFalse(fragment.buttonSubmit.isEnabled)
        assertTrue(fragment.securityContactInput.error != null)

        fragment.securityContactInput.editText!!.setText("bob@example.com")
        assertTrue(fragment.buttonSubmit.isEnabled)
        assertNull(fragment.securityContactInput.error)
    }

    @Test
    fun theSecurityContactIsSavedWithTheCustomersConfirmLimitAndShownNextTime() {
        val fragment = startContact()
        fragment.securityContactInput.editText!!.setText("bob@example.com")
        fragment.buttonSubmit.performClick()
        // Waits on the stub, so the save request has arrived before its stored value is compared.
        idleUntil { server.securityContact() != null }
        assertEquals("bob@example.com", server.securityContact())
        // The confirmation names the address on a line of its own; its OK button closes it and frees the button again.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The message is the fixed sentence, a blank line, and then the saved address.
        val confirmation = ShadowDialog.getLatestDialog()
        assertEquals("Your security contact has been saved.\n\nbob@example.com",
            confirmation.findViewById<TextView>(R.id.sysalert_msg).text.toString())
        confirmation.findViewById<TextView>(R.id.dialogButton0).apply { assertEquals("OK", text.toString()) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragment.buttonSubmit.isEnabled)

        // A second contact screen on the same stub must load the saved address. Polling for
        // non-empty text waits for that load.
        val next = startContact()
        idleUntil { next.securityContactInput.editText!!.text.isNotEmpty() }
        assertEquals("bob@example.com", next.securityContactInput.editText!!.text.toString())
        assertTrue(next.buttonSubmit.isEnabled)
    }

    /** The PIN change screen checks the PINs as they are typed (its start goes through a hidden lookup, so it is only created). */
    @Test
    fun pinChangeEnablesSaveOnlyForAValidNewPinRepeatedExactly() {
        // With create() alone the input listeners already run, so each setText below is validated
        // at once without idling.
        val activity = Robolectric.buildActivity(ChangePinActivity::class.java).create().get()
        // 135792 serves as the old PIN; 123456 as the new PIN is refused with the blacklisted-PIN
        // error even though both new entries match.
        activity.oldPinInput.editText!!.setText("135792")
        activity.newPinInput.editText!!.setText("123456")
        activity.confirmNewPinInput.editText!!.setText("123456")
        assertFalse(activity.savePinButton.isEnabled)
        assertEquals(activity.getString(R.string.registration_error_pin_black_listed), activity.newPinInput.error)

        // 482915 passes that check, but a confirmation differing in its last digit puts the
        // mismatch error on the new PIN field and keeps save off.
        activity.newPinInput.editText!!.setText("482915")
        activity.confirmNewPinInput.editText!!.setText("482916")
        assertFalse(activity.savePinButton.isEnabled)
        assertEquals(activity.getString(R.string.pkapp_PIN_def_07_1), activity.newPinInput.error)

        // Only an exact repeat enables save and clears the new PIN field's error.
        activity.confirmNewPinInput.editText!!.setText("482915")
        assertTrue(activity.savePinButton.isEnabled)
        assertNull(activity.newPinInput.error)
    }
}
