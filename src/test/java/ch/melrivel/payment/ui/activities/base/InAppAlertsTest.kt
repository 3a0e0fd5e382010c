/*
 * Builds the imprint settings activity as a representative BaseActivity and checks its alert
 * presenter in three ways. Normal error paths stop with an exception at the foreground check. An
 * alert that is showing holds back others. Each alert type shows its own message. alert() runs the
 * presenter's runnable directly, idles the main looper and collects the in-app alert titles on
 * screen.
 */
package ch.melrivel.payment.ui.activities.base

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity
import ch.melrivel.payment.ui.helpers.dialogs.handler.AlertType
import java.time.Duration
import o.AlertTypeRunnable
import o.NetworkErrorPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Every screen's in-app alerts: its base gets the alert presenter (o.NetworkErrorPresenter) from the
 * app's component. An alert is posted only after the hidden foreground check, so the tests run the
 * alert the presenter posts (AlertTypeRunnable) as its handler would.
 */
@RunWith(RobolectricTestRunner::class)
class InAppAlertsTest {
    /**
     * A new activity on each call, so no alert from an earlier check is still showing.
     */
    private fun screen(): BaseActivity = Robolectric.buildActivity(SettingsImprintActivity::class.java).setup().get()

    /**
     * Walks the view tree recursively and keeps only alert titles that are shown, so a hidden or
     * removed alert adds nothing.
     */
    private fun shownAlerts(view: View): List<String> =
        (if (view.id == R.id.melrivel_inapp_push_title && view.isShown) listOf((view as TextView).text.toString()) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownAlerts(group.getChildAt(it)) } } ?: emptyList())

    private fun BaseActivity.alert(type: AlertType): List<String> {
        // Runs the alert the way the presenter's handler would, bypassing the foreground check.
        AlertTypeRunnable(inAppAlertErrorsHandlerLazy.get() as NetworkErrorPresenter, type).run()
        shadowOf(Looper.getMainLooper()).idle()
        return shownAlerts(window.decorView)
    }

    @Test
    fun aScreensFailureReachesItsAlertPresenterWhichStopsAtTheHiddenForegroundCheck() {
        val activity = screen()
        assertTrue(activity.inAppAlertErrorsHandlerLazy.get() is NetworkErrorPresenter)
        // handleError ends in an IllegalStateException; the assertion checks that the message
        // contains the expected text.
        val error = assertThrows(IllegalStateException::class.java) { activity.handleError(RuntimeException("no answer")) }
        assertTrue(error.message, error.message!!.contains("hidden class table"))
        assertThrows(IllegalStateException::class.java) { activity.showOfflineAlert() }
    }

    @Test
    fun whileAnAlertShowsForItsFiveSecondsNoOtherIsShown() {
        val activity = screen()
        val noInternet = activity.getString(R.string.pkapp_twintlibrary_network_error_noInternetConnection)
        assertEquals(listOf(noInternet), activity.alert(AlertType.NO_INTERNET_CONNECTION))
        // A second alert while the first is still showing leaves the first alert's text on screen.
        assertEquals(listOf(noInternet), activity.alert(AlertType.OFFLINE))

        // Six seconds moves the clock past the five seconds an alert stays shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // The offline alert is not held back by the 3 s spacing after the last one.
        assertEquals(listOf(activity.getString(R.string.pkapp_Notifications_inapp_info_1)), activity.alert(AlertType.OFFLINE))
    }

    @Test
    fun eachAlertShowsItsOwnMessage() {
        // Pairs each alert type with the string it must show. Each pair gets its own screen, so no
        // earlier alert holds it back.
        mapOf(
            AlertType.OFFLINE to R.string.pkapp_Notifications_inapp_info_1,
            AlertType.CONNECTION_ERROR to R.string.pkapp_Notifications_inapp_info_2,
            AlertType.NO_RESPONSE_AFTER_TIMEOUT to R.string.pkapp_twintlibrary_network_error_noResponseAfterTimeout,
            AlertType.NO_INTERNET_CONNECTION to R.string.pkapp_twintlibrary_network_error_noInternetConnection,
            AlertType.WRONG_CERTIFICATE to R.string.pkapp_twintlibrary_network_error_wrongCertificates,
            AlertType.UNEXPECTED_RESPONSE to R.string.pkapp_twintlibrary_network_error_unexpectedResponse,
            AlertType.TECHNICAL_ERROR_LIBRARY to R.string.pkapp_twintlibrary_network_error_technicalErrorLibrary,
        ).forEach { (type, message) ->
            val activity = screen()
            // type.name is the assertion message, so a failure names the alert type.
            assertEquals(type.name, listOf(activity.getString(message)), activity.alert(type))
        }
    }
}
