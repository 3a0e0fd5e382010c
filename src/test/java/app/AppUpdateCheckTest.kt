package app

import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The start-up checks (AppStartChecks): the version check the first screen starts asks the backend
 * (the replacement server), and a required update is shown on the screen in front.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun aRequiredUpdateIsShownOnTheScreenInFront() {
        server.clientUpdate("UPDATE_REQUIRED")
        useServer(server)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        idleUntil { ShadowDialog.getLatestDialog()?.let { "Update required" in texts(it.window!!.decorView) } == true }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).toString(), "Update required" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
