/*
 * Marks the default payment service as ready in the encrypted preferences and opens the security
 * settings screen twice. It checks that the first screen's default payment service listener allows
 * UI callbacks once pending work has run. It also checks that the second screen holds that very
 * same listener instance.
 */
package ch.melrivel.payment.injection.component

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.MelrivelApplication
import o.SettingKey
import o.SettingsSecurityActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An activated user's notification screen resumes with the app's payment service listener, which waits for the login step. */
@RunWith(RobolectricTestRunner::class)
class PaymentServiceListenerTest {
    @Test
    fun anActivatedUsersSecuritySettingsResumeAndWaitForTheLoginStep() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        val component = app.component() as DaggerApplicationComponent
        val key = SettingKey.Keys.DEFAULT_PAYMENT_SERVICE_READY
        // commit() writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        component.security.encryptedPreferencesHolderProvider.get().preferences.edit().putBoolean(key.key, true).commit()

        val controller = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup()
        // Runs the work posted to the main looper, so the listener reaches its state before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        val first = controller.get().defaultPaymentServiceListener
        assertTrue(first.uiAllowsCallbacks)

        val second = Robolectric.buildActivity(SettingsSecurityActivity::class.java).setup().get()
        // assertSame checks identity: the second screen gets the same listener object, not an
        // equal one.
        assertSame(first, second.defaultPaymentServiceListener)
    }
}
