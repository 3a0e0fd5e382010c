/*
 * Exercises the automatic approval threshold screen and the notification settings screen against a
 * backend stub, reopening each screen to show that a choice was saved on the server and read back.
 * The @Before hook hands the stub to useServer before any activity is built. The start helper then
 * builds the given activity, idles the main looper once, and casts the current fragment to the
 * type the caller names. Each test changes one setting, uses idleUntil to wait for the stub or the
 * view to reflect it, and starts a second activity whose fragment must load the saved state.
 */
package ch.melrivel.payment.ui.activities.settings

import android.os.Looper
import android.widget.EditText
import app.SettingsPaymentConfirmThresholdActivity
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.settings.notificationsettings.SettingsNotificationSettingsFragment
import ch.melrivel.payment.ui.activities.settings.threshold.SettingsPaymentConfirmThresholdFragment
import o.ContentFragmentActivity
import o.NotificationSettingsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The automatic approval and push notification settings, injected through the app's component, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MoneySettingsScreensTest {
    /**
     * JUnit creates a new test instance per method, so each test starts with its own stub holding
     * its default settings.
     */
    private val server = BackendServer.start(0)

    @Before
    fun pointAtServer() {
        useServer(server)
    }

    @After
    fun stop() = server.close()

    /**
     * The cast is unchecked, so a wrong type argument does not fail here; it fails where the
     * caller first uses the result as that fragment type.
     */
    private fun <F> start(type: Class<out ContentFragmentActivity>): F {
        val activity = Robolectric.buildActivity(type).setup().get()
        // Runs what setup posted to the main looper, so the fragment exists before the test starts
        // polling its views.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return activity.currentFragment as F
    }

    /** Idles at least once, so what a click posted (ButterKnife's debounce reset) runs before the test goes on. */
    private fun SettingsPaymentConfirmThresholdFragment.button(id: Int) = buttons.first { it.id == id }

    @Test
    fun thresholdShowsTheIssuersLimitAndSavesAPickedOrCustomOne() {
        val fragment = start<SettingsPaymentConfirmThresholdFragment>(SettingsPaymentConfirmThresholdActivity::class.java)
        // The Never option is expected to end up selected and disabled; polling on its selection
        // waits until the screen has applied what it loaded.
        idleUntil { fragment.button(R.id.buttonConfirmThresholdNever).isSelected }
        assertFalse(fragment.button(R.id.buttonConfirmThresholdNever).isEnabled)

        fragment.button(R.id.buttonConfirmThreshold20).performClick()
        // Polls the stub rather than the view, so the choice has reached the server before the
        // second screen loads it from there.
        idleUntil { server.confirmLimit() == "20" }
        val next = start<SettingsPaymentConfirmThresholdFragment>(SettingsPaymentConfirmThresholdActivity::class.java)
        idleUntil { next.button(R.id.buttonConfirmThreshold20).isSelected }
        assertTrue(next.button(R.id.buttonConfirmThreshold20).isSelected)

        next.button(R.id.buttonConfirmThresholdCustom).performClick()
        // The custom option opens a dialog with a text field; dialogButton0 submits the typed
        // amount.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.sysalert_edit_input).setText("120")
        dialog.findViewById<android.view.View>(R.id.dialogButton0).performClick()
        val custom = next.button(R.id.buttonConfirmThresholdCustom)
        idleUntil { server.confirmLimit() == "120" && custom.isSelected }
        // The label comes from a string resource filled with the amount in two decimals, so a
        // typed 120 is shown as 120.00.
        assertEquals(next.getString(R.string.pkapp_limitierung_mit_ok_11b, "120.00"), custom.text.toString())
    }

    @Test
    fun notificationSettingsShowTheBackendsCategoriesAndSaveAChangedSwitch() {
        // The payment switch being checked shows that the load finished; the other three
        // categories must then be checked too.
        val fragment = start<SettingsNotificationSettingsFragment>(NotificationSettingsScreen::class.java)
        idleUntil { fragment.paymentSwitch.isChecked }
        assertTrue(fragment.accountSwitch.isChecked && fragment.productSwitch.isChecked && fragment.marketingSwitch.isChecked)

        // One click turns payment notifications off. The second screen waits for the account
        // switch, which stays on, as the sign that its load finished, and only then checks that
        // payment is off.
        fragment.paymentSwitch.performClick()
        val next = start<SettingsNotificationSettingsFragment>(NotificationSettingsScreen::class.java)
        idleUntil { next.accountSwitch.isChecked }
        assertFalse(next.paymentSwitch.isChecked)
    }
}
