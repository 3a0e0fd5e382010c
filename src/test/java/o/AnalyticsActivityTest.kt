/*
 * Opens AnalyticsActivity twice. It checks that the analytics switch starts off, that a tap stores
 * the choice, and that a new instance of the screen shows it on.
 */
package o

import android.os.Looper
import ch.melrivel.payment.ui.activities.analytics.AnalyticsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app analytics setting, started through the app's component: the switch shows the stored choice and stores a change. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsActivityTest {

    @Test
    fun theSwitchStoresTheAnalyticsChoice() {
        val activity = Robolectric.buildActivity(AnalyticsActivity::class.java).setup().get()
        // Runs pending main-looper work before the current fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.currentFragment as AnalyticsFragment
        // With no stored choice, the switch is off.
        assertFalse(fragment.analyticsSwitch.isChecked)

        fragment.analyticsSwitch.performClick()
        assertTrue(fragment.settingUtils.isEnabled())
        // A second screen instance reads the stored value, so the choice outlived the first
        // screen's views.
        val again = Robolectric.buildActivity(AnalyticsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue((again.currentFragment as AnalyticsFragment).analyticsSwitch.isChecked)
    }
}
