package ch.melrivel.payment.sc.ui.activities.demo

import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.activities.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The demo mode, started through the app's component with no backend running: it fakes the
 * registration, opens the main screen, and the home's backend calls are answered by the mock routes
 * (the favourites are the favourite items stub's).
 */
@RunWith(RobolectricTestRunner::class)
class WhitelabelDemoModeActivityTest {
    @Test
    fun theDemoOpensTheHomeWhoseFavouritesComeFromTheMockRoutes() {
        val demo = Robolectric.buildActivity(WhitelabelDemoModeActivity::class.java).setup().get()
        val main = waitFor { shadowOf(demo).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, main.component!!.className)

        val home = Robolectric.buildActivity(HomeActivity::class.java, main).setup().get()
        idleUntil { "Order coffee test" in texts(home.window.decorView) }
        val texts = texts(home.window.decorView)
        assertTrue(texts.toString(), listOf("Parking", "Order coffee test", "Digital vouchers").all { it in texts })
    }
}
