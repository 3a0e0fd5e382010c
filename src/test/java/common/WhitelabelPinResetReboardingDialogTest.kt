package common

import android.os.Looper
import android.widget.TextView
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.ui.security.dialogs.WhitelabelPinResetWithReboardingDialog
import o.SettingsSecurityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

        dialog.buttons!!.btnPrimary.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(host.supportFragmentManager.fragments.any { it is WhitelabelPinResetWithReboardingDialog })
        assertFalse(dialog.isAdded)
    }
}
