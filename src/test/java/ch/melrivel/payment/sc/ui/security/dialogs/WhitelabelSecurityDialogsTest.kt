/*
 * Shows the white-label PIN dialogs over a security settings activity and checks how one leads to
 * the next through child fragment managers: what the forgotten-PIN dialog dials, how the lock
 * screen returns to PIN entry, and what the reboarding reset stores and starts. Fragment
 * transactions are committed asynchronously, so each show, click or dismiss is followed by idling
 * the main looper before fragments are looked up.
 */
package ch.melrivel.payment.sc.ui.security.dialogs

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.security.dialogs.pinentry.PinEntryDialog
import o.SettingKey
import o.SettingsSecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The white-label PIN dialogs over a screen, injected through the app's component. */
@RunWith(RobolectricTestRunner::class)
class WhitelabelSecurityDialogsTest {
    /**
     * Built when the test instance is made, so each test gets a fresh host activity.
     */
    private val host = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get()

    @Test
    fun theForgotPinButtonOpensTheForgottenDialogWhichCallsTheHotline() {
        // The dialog is set on the helper before showSecurityDialog(), which shows it under the
        // tag "securityDialog" used in the lookup below.
        host.securityDialogHelper.dialogFragment = WhitelabelPinEntryDialog()
        host.showSecurityDialog()
        shadowOf(Looper.getMainLooper()).idle()
        val pinEntry = host.supportFragmentManager.findFragmentByTag("securityDialog") as WhitelabelPinEntryDialog
        pinEntry.forgotPinButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The forgotten dialog is a child of the PIN entry dialog. single() fails when there is no
        // child fragment or more than one.
        val forgotten = pinEntry.childFragmentManager.fragments.single() as WhitelabelPinForgottenDialog
        val view = forgotten.requireView()
        assertEquals(host.getString(R.string.pkapp_PIN_passwort_vergessen_1),
            view.findViewById<TextView>(R.id.inapp_security_melrivel_title).text.toString())
        view.findViewById<Button>(R.id.btnPrimary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val call = shadowOf(host).nextStartedActivity
        // The dial intent's data is "tel:" followed by the hotline number string.
        assertEquals("tel:" + host.getString(R.string.settings_button_phone_number), call.dataString)
        // The forgotten dialog removes itself once the call is started.
        assertFalse(forgotten.isAdded)
    }

    @Test
    fun unlockingFromTheLockScreenThatTheOneTimePinOpensShowsThePinEntry() {
        val oneTimePin = WhitelabelOneTimePinDialog()
        oneTimePin.show(host.supportFragmentManager, "oneTimePin")
        shadowOf(Looper.getMainLooper()).idle()
        // Marks the app as activated with a PIN set; commit() stores both values before the lock
        // state is used.
        oneTimePin.encryptedPreferencesManager.sharedPreferences.edit()
            .putBoolean(SettingKey.Activated.key, true).putBoolean(SettingKey.PinSet.key, true).commit()
        // PIN entry is started on the helper's lock state before the one-time PIN dialog's button
        // is clicked.
        host.securityDialogHelper.lockState.startPinEntry()
        oneTimePin.requireView().findViewById<Button>(R.id.forgotPinButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val lockScreen = oneTimePin.childFragmentManager.fragments.single() as WhitelabelLockScreenDialog

        lockScreen.buttons!!.btnPrimary.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The PIN entry dialog is looked up by its class's canonical name, the tag under which it
        // is shown on the host.
        val pinEntry = host.supportFragmentManager.findFragmentByTag(PinEntryDialog::class.java.canonicalName)
        assertTrue(pinEntry is PinEntryDialog && pinEntry.isVisible)
        assertFalse(lockScreen.isAdded)
    }

    @Test
    fun resetWithReboardingKeepsTheDeviceCredentialsForReboardingAndStartsTheAppOver() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        val dialog = WhitelabelPinResetWithReboardingDialog()
        dialog.show(host.supportFragmentManager, "reboarding")
        shadowOf(Looper.getMainLooper()).idle()
        // Device credentials and the activated flag, written here for the reset to pick up.
        val stored = dialog.encryptedPreferencesManager.preferences
        stored.edit().putString(SettingKey.DeviceUuid.key, "0c1e8f52-4a77-4d3b-9a4e-5b2f61d0c9a3")
            .putString(SettingKey.DevicePassword.key, "s3cret").putBoolean(SettingKey.Activated.key, true).commit()

        // No idle follows, so the assertions rely on the click writing the preferences and
        // starting the restart synchronously.
        dialog.buttons.btnPrimary.performClick()

        val preferences = dialog.whitelabelPreferencesManager.preferences
        assertTrue(preferences.getBoolean("whitelabel_reboarding_with_pin_reset_active", false))
        assertEquals("0c1e8f52-4a77-4d3b-9a4e-5b2f61d0c9a3", preferences.getString("whitelabel_reboarding_with_pin_reset_device_uuid", null))
        assertEquals("s3cret", preferences.getString("whitelabel_reboarding_with_pin_reset_device_password", null))
        // The reset clears the activated flag in the stored preferences.
        assertFalse(stored.getBoolean(SettingKey.Activated.key, false))
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, restart.action)
        // The restart goes through the application context with FLAG_ACTIVITY_CLEAR_TASK set, so
        // the task is started anew.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
