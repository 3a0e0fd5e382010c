/*
 * Checks that the application component's base-URL resolver steers both the issuer and the scheme
 * services. While a custom base URL is set, calls from both services reach the local backend
 * server. Assigning an empty string brings the build's URLs back. Each test instance starts its
 * own server, and the @After method closes it.
 */
package ch.melrivel.payment.injection.component

import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.common.BaseUrlType
import ch.melrivel.payment.MelrivelApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The component's network services follow the app's base-URL setting to the replacement server. */
@RunWith(RobolectricTestRunner::class)
class BackendBindingsTest {
    /**
     * JUnit builds a fresh instance for every test method, so each test gets its own server, and
     * stop() closes it afterwards.
     */
    private val server = BackendServer.start(0)
    private val component = DaggerApplicationComponent.builder()
        .create(ApplicationProvider.getApplicationContext<MelrivelApplication>()) as DaggerApplicationComponent

    @After
    fun stop() = server.close()

    @Test
    fun theCustomBaseUrlPointsBothBackendsAtTheReplacementAndUnsetRestoresTheBuildsUrls() = runBlocking {
        val resolver = component.baseUrlResolver()
        // This is read before any custom URL is set, so it still reports the scheme URL configured
        // in the build.
        assertEquals("https://scheme.wallet.example/", component.backend.configurationProvider.get().getBaseUrl(BaseUrlType.SCHEME))
        // From here on, both service providers below must send their calls to this server. The
        // currency and the 200 status prove that the calls arrived there.
        resolver.customBaseUrl = server.url()

        val account = component.backend.issuerSmartphoneServiceProvider.get().getAccount()
        assertEquals("CHF", account.body()!!.balance.currency)
        val summary = component.backend.schemeSmartphoneServiceProvider.get().getAccountSummary()
        assertEquals(200, summary.code())

        // The assertion after this checks that clearing the override makes the configuration
        // provider fall back to the build's issuer URL.
        resolver.customBaseUrl = ""
        assertEquals("https://issuer.wallet.example/", component.backend.configurationProvider.get().getBaseUrl(BaseUrlType.ISSUER))
    }
}
