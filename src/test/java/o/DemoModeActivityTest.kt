package o

import android.widget.TextView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.registration.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The demo mode's start screen, injected through the app's component: the launcher's routing under the demo setup's loading dialog. */
@RunWith(RobolectricTestRunner::class)
class DemoModeActivityTest {
    @Test
    fun theDemoSetupShowsItsProgressWhileTheStartRoutes() {
        val activity = Robolectric.buildActivity(DemoModeActivity::class.java).setup().get()

        val dialog = ShadowDialog.getLatestDialog()
        // It read "Progress" (a placeholder string).
        assertEquals("The demo is being set up.", dialog.findViewById<TextView>(R.id.loading_dialog_tv_text).text.toString())
        assertEquals(RegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
