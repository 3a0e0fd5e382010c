/*
 * Drives the feedback SDK's bug report screen end to end against a local stub backend. Each test
 * installs a new SelletroFeedback singleton aimed at that server. It then fills in and sends the
 * form through report, and inspects both what the server recorded and the alert dialog the
 * activity shows. The first test follows a successful report to the form closing and the email
 * being stored. The second sends an empty application token and checks that the refusal leaves the
 * form open and usable.
 */
package com.selletro.feedback.activities

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.testing.waitFor
import com.selletro.feedback.R
import com.selletro.feedback.SelletroFeedback
import com.selletro.feedback.SharedPreferencesStore
import com.selletro.feedback.logs.LogStoreSyncManager
import com.selletro.feedback.utils.observers.InvocationEventsObserver
import com.selletro.selletro_core.logging.Log
import com.selletro.selletro_core.logging.LogStore
import com.selletro.selletro_core.networking.Environment
import com.selletro.selletro_core.networking.NetworkClient
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The feedback SDK's bug report: the form is sent to the bug report service, whose answer or error the reporter sees. */
@RunWith(RobolectricTestRunner::class)
class BugReportActivityTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets its own server,
     * which stop closes afterwards.
     */
    private val server = BackendServer.start(0)
    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()

    @After
    fun stop() = server.close()

    /**
     * Installs the shared SelletroFeedback with the given api key, opens the bug report activity,
     * fills in email and description, taps send and waits for the latest dialog to appear. It
     * returns the activity with that dialog so that tests can check both; the cast fails if that
     * dialog is not an AlertDialog.
     */
    private fun report(apiKey: String, email: String, description: String): Pair<BugReportActivity, AlertDialog> {
        // Assigned before the activity is built, so the screen starts with this test's api key and
        // server in place; the server URL loses its trailing slash first.
        SelletroFeedback.shared = SelletroFeedback(
            application, apiKey, "test", "1", null,
            LogStore(Log.Source.APP, SelletroFeedback.recordingDurationMs), LogStoreSyncManager(),
            NetworkClient(Environment("local", URL(server.url().trimEnd('/'))), "2.2.5"),
            InvocationEventsObserver(application, emptySet()), SharedPreferencesStore(application)
        )
        val activity = Robolectric.buildActivity(BugReportActivity::class.java).setup().get()
        // Text is set directly on the views; these values are what the tests later expect on the
        // server side.
        activity.findViewById<TextView>(R.id.textview_email).text = email
        activity.findViewById<TextView>(R.id.textview_description).text = description
        activity.findViewById<TextView>(R.id.button_send).performClick()
        // The request runs in the background; its answer is shown on the main thread.
        return activity to waitFor { ShadowDialog.getLatestDialog() } as AlertDialog
    }

    /**
     * The !! makes the test fail at once if the dialog has no view with that id.
     */
    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * The title is read from AppCompat's alertTitle view inside the dialog.
     */
    private fun AlertDialog.title() = text(androidx.appcompat.R.id.alertTitle)

    @Test
    fun theReportReachesTheServiceAndItsConfirmationClosesTheForm() {
        // token-1 is the application token the server must receive.
        val (activity, dialog) = report("token-1", "anna@example.com", "Coupons do not load")

        // single() also fails when no report or more than one report arrived.
        val received = server.bugReports().single()
        // The description field arrives as the report's title.
        assertEquals("Coupons do not load", received.get("title").asString)
        assertEquals("anna@example.com", received.get("reporterEmail").asString)
        assertEquals("token-1", received.get("applicationToken").asString)
        assertEquals("Bug Successfully Reported", dialog.title())

        // The click only posts its work to the main looper; idling it runs the dismissal before
        // isFinishing is checked.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // After a successful report, the entered email is kept in shared preferences under
        // EMAIL_ADDRESS.
        assertEquals("anna@example.com", SharedPreferencesStore(application).readString(SharedPreferencesStore.Key.EMAIL_ADDRESS))
    }

    @Test
    fun aRefusedReportShowsTheServicesReasonAndKeepsTheForm() {
        // An empty api key is what makes the service refuse the report.
        val (activity, dialog) = report("", "anna@example.com", "Coupons do not load")

        // A refused report is not recorded among the received ones.
        assertTrue(server.bugReports().isEmpty())
        assertEquals("Bug Reporting Failed", dialog.title())
        // The dialog message is the service's reason as sent.
        assertEquals("The application token is missing.", dialog.text(android.R.id.message))
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the failure dialog is dismissed, the send button is enabled again, so the reporter
        // can retry.
        assertTrue(activity.findViewById<TextView>(R.id.button_send).isEnabled)
        assertTrue(!activity.isFinishing)
    }
}
