package core

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The P2P settings screen starts through the app's component and shows the customer's P2P state
 * loaded from the backend (the replacement server, where P2P is on).
 */
@RunWith(RobolectricTestRunner::class)
class P2PSettingsScreenTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun theSettingsScreenShowsThatP2PIsOn() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
        val activity = Robolectric.buildActivity(P2PSettingsActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15000
        while (activity.findViewById<View>(R.id.alreadyOnText)?.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.alreadyOnText).visibility)
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.activateButton).visibility)
    }
}
