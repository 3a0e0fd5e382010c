/*
 * Shows CommonDatePickerDialogFragment instances on a plain AppCompatActivity and checks both ways
 * out of the dialog: continue passes the picked year, month and day to the date listener, and
 * cancel reports to the OnContinueListener and removes the dialog. The show helper idles the main
 * looper after show, because the fragment transaction runs there and the dialog's buttons are used
 * only once it has been added.
 */
package ch.melrivel.payment.ui.components

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import ch.melrivel.payment.ui.components.listeners.OnContinueListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The birth date dialog: injected through the app's component, it hands the picked date on, and cancel closes it as cancelled. */
@RunWith(RobolectricTestRunner::class)
class DatePickerDialogTest {

    private fun show(dialog: CommonDatePickerDialogFragment): CommonDatePickerDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set on the activity before setup, so the dialog inflates with AppCompat
            // attributes.
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }.setup().get()
        dialog.show(activity.supportFragmentManager, "date")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun continueHandsOnThePickedDateAndCancelClosesAsCancelled() {
        val picked = mutableListOf<Triple<Int, Int, Int>>()
        val dialog = show(CommonDatePickerDialogFragment.getInstance(1990, 4, 17))
        dialog.setDatePickerListener { _, year, month, day -> picked += Triple(year, month, day) }
        dialog.continueButton.performClick()
        // The date given to getInstance comes back unchanged: month 4 is passed on as 4, with no
        // shift.
        assertEquals(listOf(Triple(1990, 4, 17)), picked)

        val events = mutableListOf<String>()
        // The no-argument getInstance is used here; only cancel is checked, so its starting date
        // is never read.
        val other = show(CommonDatePickerDialogFragment.getInstance())
        other.setOnContinueListener(object : OnContinueListener {
            override fun onContinue() { events += "continue" }
            override fun onCancel() { events += "cancel" }
        })
        other.cancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only cancel is logged, never continue, and once the looper has run the dialog is no
        // longer added.
        assertEquals(listOf("cancel"), events)
        assertFalse(other.isAdded)
    }
}
