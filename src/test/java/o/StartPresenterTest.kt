/*
 * Builds ShortcutHandler over preferences-backed settings, an event sink of empty callbacks and an
 * empty ActionLogger, and drives it with a launcher intent and another intent. RecordingView
 * appends a tag for each call to calls and keeps the last notification map. Settings are written
 * straight into the preferences behind them before onCreate. One test follows an activated user
 * from onCreate through onResume to onNewIntent; the other checks that only String extras reach
 * onNotificationReceived.
 */
package o

import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior
import common.PreferencesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start screen's presenter (o.ShortcutHandler) deciding where a launch goes. */
@RunWith(RobolectricTestRunner::class)
class StartPresenterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val settings = PlaybackStateCompatApi22(PreferencesProvider(EncryptedSharedPreferencesFactory(context)))
    /**
     * The preferences behind settings, which the tests seed and read directly.
     */
    private val prefs = settings.ICustomTabsCallback
    private val view = RecordingView()
    /**
     * Every callback does nothing, so the presenter's events are not checked here.
     */
    private val presenter: StartContract.Presenter = ShortcutHandler(settings, object : setOwners {
        override fun extraCallback() {}
        override fun extraCallbackWithResult(value: String?, extra: String?) {}
        override fun extraCallback(fontRequest: String?) {}
        override fun extraCallbackWithResult(name: String?) {}
        override fun onMessageChannelReady(event: String?) {}
        override fun onNavigationEvent(type: String?) {}
    }, object : ActionLogger {
        override fun onMessageChannelReady(action: String) {}
    })

    /**
     * The launcher's intent, with the MAIN action and the LAUNCHER category.
     */
    private val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    @Test
    fun activatedUserIsRoutedThroughTheHiddenLookupWhichIsNotInTheTree() {
        // apply() updates the in-memory preferences at once, so the presenter already sees the
        // user as activated in onCreate.
        prefs.edit().putBoolean(SettingKey.Activated.key, true).putString(SettingKey.PhoneNumber.key, "+41790000000").apply()
        // A recreated activity does not run the launcher start step.
        presenter.onCreate(view, launcherIntent, true)

        presenter.onResume()
        // onResume sets the CUSTOM PIN behaviour and then shows start, in that order, and nothing
        // from onCreate is recorded.
        assertEquals(listOf("pinBehavior:CUSTOM", "showStart"), view.calls)

        // StartActivity's showStart hands the intent on to the new-intent branch, whose class table is missing.
        val error = assertThrows(IllegalStateException::class.java) { presenter.onNewIntent(launcherIntent) }
        assertTrue(error.message!!.contains("not in the tree"))
        // The stored phone number is still there after the failed call.
        assertTrue(prefs.contains(SettingKey.PhoneNumber.key))
    }

    @Test
    fun onlyStringExtrasAreForwardedAsNotification() {
        // Not a launcher intent, with one String extra and one Int extra; false marks a fresh
        // activity.
        presenter.onCreate(view, Intent("other").putExtra("title", "Hi").putExtra("count", 3), false)

        // The Int extra is dropped, which leaves only the title.
        assertEquals(mapOf("title" to "Hi"), view.notification)
        // Such an intent does not report the activity as started.
        assertFalse(view.calls.contains("started"))
    }

    /**
     * Gives fixed answers (warmup true, no back stack, no security dialog) and records every other
     * call as a tag in calls.
     */
    private class RecordingView : StartContract.View {
        val calls = mutableListOf<String>()
        var notification: Map<String, String>? = null
        override fun warmup() = true
        override fun closeView() { calls += "close" }
        override fun setPinDialogBehavior(behaviour: PinDialogOnFinishedBehavior) { calls += "pinBehavior:$behaviour" }
        override fun onNotificationReceived(notificationData: Map<String, String>) { notification = notificationData }
        override fun hasBackStackEntries() = false
        override fun isSecurityDialogVisible() = false
        override fun openNextActivity() { calls += "nextActivity" }
        override fun onActivityStarted() { calls += "started" }
        override fun openBeaconPage() { calls += "beacon" }
        override fun openQrCodePage() { calls += "qr" }
        override fun openNavigation() { calls += "navigation" }
        override fun openP2PRequest() { calls += "p2p" }
        override fun showStart() { calls += "showStart" }
    }
}
