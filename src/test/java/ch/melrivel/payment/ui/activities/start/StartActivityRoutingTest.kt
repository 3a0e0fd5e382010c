package ch.melrivel.payment.ui.activities.start

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.ui.security.PinDialogOnFinishedBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The launcher: started from the launcher icon, the start screen is injected through the app's
 * component and its presenter takes over the PIN dialog. The hand-over of a fresh install to
 * registration (on resume) waits for the activity registry, o.ActivityProvider, out with
 * RegistrationActivity.
 */
@RunWith(RobolectricTestRunner::class)
class StartActivityRoutingTest {
    @Test
    fun theLauncherStartsThroughItsPresenter() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(ApplicationProvider.getApplicationContext(), StartActivity::class.java)
        val start = Robolectric.buildActivity(StartActivity::class.java, launch).create().start().get()

        assertEquals(PinDialogOnFinishedBehavior.CUSTOM, start.securityDialogHelper.pinDialogBehavior)
    }
}
