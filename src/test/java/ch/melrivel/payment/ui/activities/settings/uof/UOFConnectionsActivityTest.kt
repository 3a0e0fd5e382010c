/*
 * Opens express checkout's merchant connections from the more menu and exercises the list screen
 * and the cancel call against a backend stub. The init block points the app component's base URL
 * resolver at the stub when the test instance is created, before any activity exists. The test
 * finds the menu row through Compose semantics and invokes its click action. It then builds the
 * connections activity itself and waits for the error text. Finally it calls the presenter's
 * cancelConnection directly with a connection built by hand around the UUID the stub issued.
 */
package ch.melrivel.payment.ui.activities.settings.uof

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.activities.navigation.MoreMenuActivity
import ch.melrivel.scheme.sdk.model.UofConnectionResponse
import ch.melrivel.scheme.sdk.model.UofConnectionState
import java.util.UUID
import o.UOFConnectionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Express checkout's merchant connections (UOF), opened from the more menu: the list can't be read (the entries' JSON adapter takes its first
 * name from a hidden table that is empty in the tree), so the screen shows the loader's error; the cancel the list
 * offers reaches the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class UOFConnectionsActivityTest {
    /**
     * A new stub for each test instance.
     */
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()

    /**
     * Runs at construction, after the property initializers above, so both server and app are
     * already set.
     */
    init {
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
    }

    @After
    fun stop() = server.close()

    @Test
    fun theConnectionsCannotBeReadAndACancelledConnectionReachesTheServer() {
        // The stub registers a connection for a merchant named Bakery and returns its UUID as a
        // string, parsed later with UUID.fromString.
        val uuid = server.connectUofMerchant("Bakery")
        val menu = Robolectric.buildActivity(MoreMenuActivity::class.java).setup().get()
        val row = app.getString(ch.bcv.melrivel.R.string.pkapp_more_title_expressCheckout)
        // Starts from the node whose trimmed text equals the row title, as supplied by waitFor,
        // and walks up through the parents to the first one carrying an OnClick action, since the
        // clickable node can be an ancestor of the text. first throws if no ancestor has one.
        generateSequence(waitFor { nodes(menu.window.decorView, layout = true).firstOrNull { it.text().trim() == row } }) { it.parent }
            .first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The click only records an intent, so the target is checked by class name and the
        // activity is built by hand below.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(UOFConnectionsActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)

        val activity = Robolectric.buildActivity(UOFConnectionsActivity::class.java).setup().get()
        val error = app.getString(R.string.pkapp_twintlibrary_network_error_unexpectedResponse)
        // The error text being on screen marks the end of the load, after which Bakery must be
        // absent.
        idleUntil { error in texts(activity.window.decorView) }
        val texts = texts(activity.window.decorView)
        // The collected texts serve as the failure message, so a failing run shows what the screen
        // held.
        assertFalse(texts.toString(), "Bakery" in texts)

        // Only the UUID and merchant name are set, which is enough for the presenter's cancel
        // call.
        val connection = UofConnectionResponse().apply { uofConnectionUuid = UUID.fromString(uuid); merchantName = "Bakery" }
        (activity.currentFragment as UOFConnectionsFragment).presenter.cancelConnection(connection)
        // The presenter writes the new state onto this same object, so polling connectionState
        // shows when the call has finished; the stub must also report CANCELLED for that UUID.
        idleUntil { connection.connectionState != null }
        assertEquals(UofConnectionState.CANCELLED, connection.connectionState)
        assertEquals("CANCELLED", server.uofConnectionState(uuid))
    }
}
