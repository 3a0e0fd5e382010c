/*
 * Checks the enrolment's final screen, FinalStepActivity. Its title, body and Next button must be
 * laid out top to bottom, and Next must start HomeActivity and finish. Whether the launcher's
 * dynamic shortcuts are published depends on the USER_ACTIVATED preference. finishEnrolment runs
 * the screen and its button. Each test first sets or leaves that preference, then reads the
 * ShortcutManager's dynamic shortcuts.
 */
package ch.melrivel.payment.sc.ui.activities

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.home.HomeActivity
import common.PreferencesProvider
import o.EncryptedSharedPreferencesFactory
import o.SettingKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The white-label enrolment's last screen, started through the app's component: its button opens
 * home and closes it; leaving it publishes the launcher shortcuts once the user is activated.
 */
@RunWith(RobolectricTestRunner::class)
class FinalStepActivityTest {
    /**
     * Both the preferences and the ShortcutManager come from this same application context.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun finishEnrolment(): FinalStepActivity {
        val activity = Robolectric.buildActivity(FinalStepActivity::class.java).setup().get()
        // Runs the work posted to the main looper during setup, so texts and layout are settled
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Title, text, then the button (the three lay on top of each other, the texts empty).
        val views = listOf(R.id.title, R.id.body, R.id.nextButton).map { activity.findViewById<TextView>(it) }
        assertEquals(listOf("Welcome to Melrivel", "Your account is set up and ready to use.", "Next"), views.map { it.text.toString() })
        // Sorting by top must keep the list order, so title, body and button appear top to bottom.
        assertEquals(views, views.sortedBy { it.top })
        // Each view's bottom is at or above the next one's top, so none of the three overlap.
        assertTrue(views[0].bottom <= views[1].top && views[1].bottom <= views[2].top)
        activity.findViewById<Button>(R.id.nextButton).performClick()
        // The started intent targets HomeActivity and the activity is finishing. The click both
        // leaves and opens home.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun nextOpensHomeAndPublishesTheShortcutsOfAnActivatedUser() {
        // commit() writes synchronously, so the activation flag is stored before the screen is
        // created and left.
        PreferencesProvider(EncryptedSharedPreferencesFactory(context)).sharedPreferences.edit()
            .putBoolean(SettingKey.Keys.USER_ACTIVATED.key, true).commit()
        finishEnrolment()
        val shortcuts = context.getSystemService(ShortcutManager::class.java).dynamicShortcuts.map { it.id }.toSet()
        // The four shortcut ids, compared as a set, so their order does not matter.
        assertEquals(setOf("P2PSendShortcut", "P2PSplitShortcut", "codeShortcut", "beaconShortcut"), shortcuts)
    }

    @Test
    fun noShortcutsBeforeActivation() {
        finishEnrolment()
        // With the flag never set, leaving the screen publishes no shortcut.
        assertTrue(context.getSystemService(ShortcutManager::class.java).dynamicShortcuts.isEmpty())
    }
}
