/*
 * Checks the dialogs that SettingsSecurityActivity shows through its security dialog helper's
 * handler and its injected dialog helper. screen builds the activity and idles it; each test then
 * calls a helper and inspects ShadowDialog.getLatestDialog. The tests cover the optional update
 * and its no-reminder choice, and a repeated maintenance message. They also cover mapping an error
 * key to its text, and choosing a two-button layout by label length, with the action running after
 * dismissal.
 */
package o

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.ui.components.buttons.TwoButtons
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The screens' dialogs come from the tree's o.DialogHelper (the common.DialogHelper a screen is
 * injected with, the security dialog handler's MessageDialogBuilder).
 */
@RunWith(RobolectricTestRunner::class)
class DialogHelperTest {
    /**
     * Idled after setup, so pending main-looper work from starting the screen has run before tests
     * use it.
     */
    private fun screen() = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the latest alert's message view; this fails if that dialog has no sysalert_msg view.
     */
    private fun shownMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.sysalert_msg).text.toString()

    @Test
    fun theOptionalUpdateIsOfferedInTheInAppAlertAndItsNoReminderChoiceIsKept() {
        val activity = screen()
        val handler = activity.securityDialogHelper.handler
        // The screen's security dialog helper hands the handler its screen on resume while the app is locked.
        handler.activity = activity
        handler.showOptionalUpdate()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Update available", "Update", "Later", "Don't remind me again")))

        // Ticking the no-reminder box before the secondary button is what keeps the choice.
        dialog.findViewById<CheckBox>(R.id.inapp_alert_check_box).isChecked = true
        dialog.findViewById<TwoButtons>(R.id.inapp_alert_buttons).btnSecondary.performClick()
        idle()
        assertFalse(dialog.isShowing)
        handler.showOptionalUpdate()
        // Asking again creates no new dialog: the latest is still the dismissed one.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aNewMaintenanceMessageUnderTheSameTitleIsShown() {
        val activity = screen()
        val handler = activity.securityDialogHelper.handler
        handler.activity = activity
        handler.showMaintenance(RuntimeException("Back at 10:00."))
        // The second message under the same title is the one the latest dialog shows.
        handler.showMaintenance(RuntimeException("Back at 11:00."))
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Back at 11:00."))
    }

    /**
     * An error's key becomes its text; two short labels sit side by side, a label over 15 characters
     * stacks both; a tapped button closes its dialog and its action runs after.
     */
    @Test
    fun errorTextsAndTwoButtonDialogs() {
        val activity = screen()
        val helper = activity.dialogHelperLazy.get()
        // The ModuleError's key names a string resource, whose text becomes the message.
        helper.showError(activity, ModuleError("pkapp_twintlibrary_network_error_unexpectedResponse", "unexpected"))
        assertEquals(activity.getString(R.string.pkapp_twintlibrary_network_error_unexpectedResponse), shownMessage())
        // An exception without a key falls back to the noMessageKey text.
        helper.showError(activity, IllegalStateException("no key"))
        assertEquals(activity.getString(R.string.appfunctionality_messagemanagement_noMessageKey), shownMessage())

        var chosen = ""
        // Delete has 6 characters and Keep has 4, both at most 15, so the buttons sit side by
        // side.
        helper.showTwoButtonDialog(activity, "Delete?", "It can't be undone.", "Delete", "Keep", { chosen = "delete" }, { chosen = "keep" })
        val sideBySide = ShadowDialog.getLatestDialog()
        assertEquals(LinearLayout.HORIZONTAL, sideBySide.findViewById<LinearLayout>(R.id.sysalert_vertical_btns_container).orientation)
        // dialogButton1 belongs to the second action, keep.
        sideBySide.findViewById<View>(R.id.dialogButton1).performClick()
        // The action has not run yet; it runs only once the looper is idled, after the dialog
        // closes.
        assertEquals("", chosen)
        idle()
        assertEquals("keep", chosen)
        assertFalse(sideBySide.isShowing)

        // Delete it for me has 16 characters, over 15, so both buttons stack vertically.
        helper.showTwoButtonDialog(activity, "Delete?", "It can't be undone.", "Delete it for me", "Keep", { chosen = "delete" }, { chosen = "keep" })
        val stacked = ShadowDialog.getLatestDialog()
        assertEquals(LinearLayout.VERTICAL, stacked.findViewById<LinearLayout>(R.id.sysalert_vertical_btns_container).orientation)
        // dialogButton0 runs the first action, delete.
        stacked.findViewById<View>(R.id.dialogButton0).performClick()
        idle()
        assertEquals("delete", chosen)
    }
}
