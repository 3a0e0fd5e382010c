package ch.melrivel.payment.ui.activities.settings.security

import android.os.Looper
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.settings.changepin.ChangePinActivity
import ch.melrivel.payment.ui.activities.settings.security.contact.SettingsSecurityContactFragment
import o.SecurityContactActivity
import o.SettingsSecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The security settings screens, injected through the app's component: their switches, links and the contact's check. */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsScreensTest {

    @Test
    fun securitySettingsShowTheStoredSwitchesAndOpenPinChangeAndContact() {
        val activity = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.currentFragment as SettingsSecurityFragment
        assertFalse(fragment.allowScreenShotsSwitch.isChecked)
        assertFalse(fragment.useBiometricSwitch.isChecked)

        activity.findViewById<android.view.View>(R.id.btnPinChange).performClick()
        assertEquals(ChangePinActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(Looper.getMainLooper()).idle()
        fragment.securityContactButton.performClick()
        assertEquals(SecurityContactActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun securityContactAcceptsOnlyAValidEmailAddress() {
        val activity = Robolectric.buildActivity(SecurityContactActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.currentFragment as SettingsSecurityContactFragment
        assertFalse(fragment.buttonSubmit.isEnabled)

        fragment.securityContactInput.editText!!.setText("bob@example")
        assertFalse(fragment.buttonSubmit.isEnabled)
        assertTrue(fragment.securityContactInput.error != null)

        fragment.securityContactInput.editText!!.setText("bob@example.com")
        assertTrue(fragment.buttonSubmit.isEnabled)
        assertNull(fragment.securityContactInput.error)
    }
}
