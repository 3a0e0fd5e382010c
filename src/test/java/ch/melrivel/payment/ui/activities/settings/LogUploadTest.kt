/*
 * Drives the help screen's log upload against a backend stub and checks both the status line it
 * shows and the text the stub received. Each test points the app component's base URL resolver at
 * the stub and logs a line before building the activity. The logged line is then in the buffer the
 * upload sends, and the upload reaches the stub. The send helper clicks the upload button, waits
 * until the button is enabled again, which ends one attempt, and returns the status text.
 */
package ch.melrivel.payment.ui.activities.settings

import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity
import o.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The help screen's log upload sends the app's log buffer to the replacement server and says whether it arrived. */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own stub with no
     * uploaded logs yet.
     */
    private val server = BackendServer.start(0)

    /**
     * This runs after the first test as well, which has already closed the server itself halfway
     * through.
     */
    @After
    fun stop() = server.close()

    /**
     * Finds the views by position, so child 0 of the upload fragment's root must be the button and
     * child 1 the status text; reordering that layout breaks these casts.
     */
    private fun send(activity: SettingsHelpAndContactActivity): String {
        val upload = activity.supportFragmentManager.findFragmentById(R.id.logUpload)!!.requireView() as android.view.ViewGroup
        val button = upload.getChildAt(0) as Button
        val status = upload.getChildAt(1) as TextView
        assertEquals("Send logs", button.text.toString())
        button.performClick()
        // The button is expected to be disabled while an upload runs, so waiting for it to be
        // enabled again is what makes the status text read next the result of this attempt rather
        // than an earlier one.
        idleUntil(100) { button.isEnabled }
        return status.text.toString()
    }

    @Test
    fun theLogsReachTheServerOrTheScreenSaysTheyDidNot() {
        // The base URL is set before the activity is built, so the fragment's requests go to the
        // stub.
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
        // Logged before the screen opens, so the line is already in the buffer when the upload
        // runs; the first block later searches the uploaded text for this exact phrase.
        Logger.logMessage("LogUploadTest", "help screen opened")
        val activity = Robolectric.buildActivity(SettingsHelpAndContactActivity::class.java).setup().get()

        assertEquals("The logs have been sent.", send(activity))
        assertEquals(1, server.uploadedLogs().size)
        assertTrue(server.uploadedLogs()[0], "help screen opened" in server.uploadedLogs()[0])

        // With the stub closed, a second send on the same screen has to fail and switch the status
        // to the failure text.
        server.close()
        assertEquals("The logs could not be sent.", send(activity))
    }

    @Test
    fun anErrorsMessageStaysOutOfTheSentLogsAlsoWhenItSpansLines() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
        Logger.warn("LogUploadTest", RuntimeException("first line\nsecond line"))
        val activity = Robolectric.buildActivity(SettingsHelpAndContactActivity::class.java).setup().get()

        assertEquals("The logs have been sent.", send(activity))
        assertFalse("first line" in server.uploadedLogs()[0])
    }
}
