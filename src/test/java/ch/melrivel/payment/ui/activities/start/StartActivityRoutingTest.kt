/*
 * Launches the start activity with a launcher intent after storing a phone number and a long-lived
 * token in the encrypted preferences, with no activation flag set. It expects the activity to
 * start registration, finish itself and remove both stored keys.
 */
package ch.melrivel.payment.ui.activities.start

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.ui.activities.registration.RegistrationActivity
import common.PreferencesProvider
import o.EncryptedSharedPreferencesFactory
import o.SettingKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher: on a fresh install (no activation flag) the start screen drops an earlier identity and hands over to registration. */
@RunWith(RobolectricTestRunner::class)
class StartActivityRoutingTest {
    @Test
    fun aFreshInstallDropsLeftoverIdentityAndGoesToRegistration() {
        // Builds the preferences through the same provider and factory classes that produce the
        // app's preferences.
        val preferences = PreferencesProvider(EncryptedSharedPreferencesFactory(ApplicationProvider.getApplicationContext())).sharedPreferences
        // commit() writes synchronously, so both keys exist before the activity is built.
        preferences.edit().putString(SettingKey.PhoneNumber.key, "+41790000000").putString(SettingKey.LongLivedToken.key, "t").commit()
        // A MAIN intent with the LAUNCHER category, aimed explicitly at StartActivity.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(ApplicationProvider.getApplicationContext(), StartActivity::class.java)
        val start = Robolectric.buildActivity(StartActivity::class.java, launch).setup().get()

        assertEquals(RegistrationActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        assertTrue(start.isFinishing)
        assertFalse(preferences.contains(SettingKey.PhoneNumber.key))
        assertFalse(preferences.contains(SettingKey.LongLivedToken.key))
    }
}
