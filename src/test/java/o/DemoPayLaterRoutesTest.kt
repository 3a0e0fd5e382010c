/*
 * Starts WhitelabelDemoModeActivity, then reads the scheme base URL that the app's Dagger
 * component resolves. It builds a Retrofit client on that URL inside a ServiceLocator made for the
 * test. BnplPreferencesRepositoryImpl fetches through that client, and the test expects a
 * successful result with pay later disabled.
 */
package o

import androidx.test.core.app.ApplicationProvider
import app.ServiceLocator
import ch.melrivel.issuing.walletapp.common.BaseUrlType
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.sc.ui.activities.demo.WhitelabelDemoModeActivity
import ch.melrivel.payment.testing.waitFor
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The demo mode, started through the app's component with no backend running: the pay-later
 * settings' repository gets the preferences from the demo's route (pay later off).
 */
@RunWith(RobolectricTestRunner::class)
class DemoPayLaterRoutesTest {
    @Test
    fun inTheDemoThePayLaterPreferencesComeFromTheMockRoute() {
        val demo = Robolectric.buildActivity(WhitelabelDemoModeActivity::class.java).setup().get()
        // Waits until the demo screen starts its next activity; the URL is read only after that.
        waitFor { shadowOf(demo).nextStartedActivity }
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        // The cast to DaggerApplicationComponent gives access to baseUrlResolver.
        val url = (app.component() as DaggerApplicationComponent).baseUrlResolver().baseUrl(BaseUrlType.SCHEME)
        val locator = object : ServiceLocator {
            // lazy, so Retrofit is built only when the repository first asks for it.
            override val apiFactory = lazy {
                // Uses the SDK's Moshi builder for the JSON converter.
                Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.moshiBuilder().build())).build()
            }
        }

        // The fetch runs in the main scope; waitFor polls until the Deferred has completed, as
        // getCompleted throws before then.
        val answer = MainScope().async { BnplPreferencesRepositoryImpl(locator).getBnplPreferences() }
        val preferences = waitFor { answer.takeIf { it.isCompleted }?.getCompleted() }
        // The whole result is the failure message, so a non-success result is printed; it also
        // yields null, which fails against false.
        assertEquals(preferences.toString(), false, (preferences as? ApiResult.Success)?.value?.bnplPreferences?.enabled)
    }
}
