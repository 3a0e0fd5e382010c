package ch.melrivel.payment.injection.applicationscoped.modules

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.BackendConfig
import app.BaseUrlResolver
import app.BuildConfigInfo
import app.ProductionBackendConfigFactory
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.common.BaseUrlType
import common.NetworkServiceFactory
import o.BackendSettings
import o.Configuration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService as IssuerService

/** The networking module builds the backend services against the base URL the resolver gives. */
@RunWith(RobolectricTestRunner::class)
class NetworkingModuleTest {
    private val server = BackendServer.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityResumed(activity: Activity) = Unit
        override fun onActivityPaused(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }
    private val production = ProductionBackendConfigFactory.create { context }.get() as BackendConfig
    private val resolver = BaseUrlResolver(context, callbacks, BuildConfigInfo(production))
    private val configuration = object : Configuration {
        override fun getBaseUrl(urlType: BaseUrlType) = resolver.baseUrl(urlType)
        override fun getRequestTimeout() = production.timeoutSeconds
    }
    private val backendService = NetworkingModule.provideBackendService(context, configuration, BackendSettings(resolver))

    @After
    fun stop() = server.close()

    @Test
    fun theCustomBaseUrlPointsBothBackendsAtTheReplacementAndUnsetRestoresTheBuildsUrls() = runBlocking {
        assertEquals("https://scheme.wallet.example/", resolver.baseUrl(BaseUrlType.SCHEME))
        resolver.customBaseUrl = server.url()
        assertEquals(server.url(), resolver.baseUrl(BaseUrlType.ISSUER))

        val issuer = NetworkingModule.provideIssuerBackendServiceFactory(
            IssuerSpecificApplicationScopedBindingModule.provideIssuerBackendConfiguration(
                Any(), Any(), IssuerSpecificApplicationScopedBindingModule.provideHardeningConfig(), configuration, o.IssuerSettings()
            ),
            backendService
        ) as NetworkServiceFactory
        assertEquals("CHF", issuer.create(IssuerService::class.java).getAccount().body()!!.balance.currency)

        resolver.customBaseUrl = ""
        assertEquals("https://issuer.wallet.example/", resolver.baseUrl(BaseUrlType.ISSUER))
    }
}
