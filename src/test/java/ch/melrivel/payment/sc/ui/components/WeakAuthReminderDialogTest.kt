/*
 * Shows the weak-authentication reminder dialog on a bare AppCompat activity, built from the
 * reminder type and the days remaining in its arguments, and checks its texts and buttons. show()
 * returns the host together with the dialog, so a test can read what the host started after a
 * click. The reminder records its show time, and its Scan button starts the payment-types screen.
 * The expired notice hides Later and only closes.
 */
package ch.melrivel.payment.sc.ui.components

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.helpers.WeakAuthAction
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The weak-authentication reminder: injected through the app's component, it shows the days left or the disabled notice, records when it was shown, and "scan" opens the QR code payment. */
@RunWith(RobolectricTestRunner::class)
class WeakAuthReminderDialogTest {

    private fun show(action: WeakAuthAction, days: Int): Pair<AppCompatActivity, WeakAuthenticationReminderDialog> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set on the built activity before setup() creates it, because
            // AppCompat's views need a Theme.AppCompat theme.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }.setup().get()
        // A days_remaining of 5 appears as "within 5 days" in the text checked below.
        val dialog = WeakAuthenticationReminderDialog.newInstance(Bundle().apply {
            putSerializable("reminder_type", action)
            putInt("days_remaining", days)
        })
        dialog.show(activity.supportFragmentManager, "reminder")
        // Runs the pending fragment transaction so the dialog's view exists.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to dialog
    }

    /**
     * Typed as TextView so it serves the buttons too, since Button is a TextView.
     */
    private fun WeakAuthenticationReminderDialog.text(id: Int) = requireView().findViewById<TextView>(id)

    @Test
    fun reminderShowsTheDaysLeftAndScanOpensTheQrCodePayment() {
        // Taken before the dialog is shown, so a stored time at or after it proves the dialog
        // wrote one.
        val before = System.currentTimeMillis()
        val (activity, dialog) = show(WeakAuthAction.REMINDER_DIALOG, 5)
        assertEquals("Complete your registration within 5 days.", dialog.text(R.id.reminderText).text.toString())
        assertEquals("Later", dialog.text(R.id.negativeButton).text.toString())
        assertEquals("Scan", dialog.text(R.id.positiveButton).text.toString())
        // Falls back to 0 when nothing was stored, which fails the check.
        val shown = dialog.weakAuthenticationManager.storage.sharedPreferences.getLong("whitelabel_weak_auth_reminder_last_shown_time", 0)
        assertTrue(shown >= before)

        dialog.requireView().findViewById<Button>(R.id.positiveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentTypesActivity::class.java.name, started.component!!.className)
        // The click also dismissed the dialog.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun expiredNoticeOnlyCloses() {
        val (activity, dialog) = show(WeakAuthAction.EXPIRED_DIALOG, 0)
        assertEquals("This function is disabled until your registration is complete.", dialog.text(R.id.reminderText).text.toString())
        assertEquals(View.GONE, dialog.text(R.id.negativeButton).visibility)
        assertEquals("Close", dialog.text(R.id.positiveButton).text.toString())
        dialog.requireView().findViewById<Button>(R.id.positiveButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertFalse(dialog.isAdded)
    }
}
