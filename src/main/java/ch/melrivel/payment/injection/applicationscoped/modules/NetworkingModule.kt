/*
 * Provides the network objects of the application graph as static functions. provideBackendService
 * yields a BackendService that builds a Retrofit service on an OkHttp client with the configured
 * call timeout, the given interceptors and the base URL of the requested type. The other functions
 * wrap a BackendService in NetworkServiceFactory objects tied to the issuer or scheme URL type.
 * Scheme factories built from an authorized configuration add an interceptor that reports HTTP 401
 * to the session-expired listener.
 */
package ch.melrivel.payment.injection.applicationscoped.modules

import android.content.Context
import ch.melrivel.issuing.walletapp.common.BaseUrlType
import common.BackendServiceOptions
import common.NetworkServiceFactory
import common.RedirectSchemeService
import common.SchemeBackendServiceConfiguration
import common.SessionExpiredListener
import o.BackendService
import o.BackendSettings
import o.Configuration
import o.IssuerBackendConfiguration
import o.SdkRetrofitClient
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The network part of the application graph: the backend service that builds the Retrofit clients
 * against the configured base URLs (app.BaseUrlResolver, which the backend replacement's URL
 * overrides), and the service factories of the scheme and issuer backends.
 */
object NetworkingModule {

    @JvmStatic
    fun provideBackendService(context: Context, configuration: Configuration, settings: BackendSettings): BackendService =
        object : BackendService {
            // Each call makes a new OkHttp builder, so every service gets its own client.
            // Interceptors are added in list order, which is the order they see the request.
            override fun <S : Any> create(type: BaseUrlType, service: Class<S>, interceptors: List<Interceptor>): S {
                // The request timeout is read as seconds and bounds the whole call; for example,
                // 30 gives a 30-second limit.
                val client = OkHttpClient.Builder().callTimeout(configuration.getRequestTimeout().toLong(), TimeUnit.SECONDS)
                interceptors.forEach { client.addInterceptor(it) }
                return SdkRetrofitClient(baseUrl = settings.baseUrl(type), clientBuilder = client).create(service)
            }
        }

    /**
     * Issuer services use the ISSUER base URL and get no interceptors.
     */
    @JvmStatic
    fun provideIssuerBackendServiceFactory(configuration: IssuerBackendConfiguration, backendService: BackendService): Any =
        serviceFactory(backendService, BaseUrlType.ISSUER, emptyList())

    /** The token service, where it is already a service factory, serves the network services. */
    @JvmStatic
    fun provideNetworkServiceFactory(instantTokenService: Any): NetworkServiceFactory =
        instantTokenService as NetworkServiceFactory

    /**
     * Differs from the unauthorized variant only in the final true, which schemeServiceFactory
     * reads as authorized and so adds the 401 check.
     */
    @JvmStatic
    fun provideSchemeBackendServiceConfiguration(
        melrivelServiceFactory: Any, oauth2ServiceFactory: Any, backendTokenServiceFactory: Any,
        sessionExpiredListener: SessionExpiredListener, redirectSchemeService: RedirectSchemeService
    ) = SchemeBackendServiceConfiguration(
        melrivelServiceFactory, oauth2ServiceFactory, backendTokenServiceFactory, sessionExpiredListener, redirectSchemeService, true
    )

    /**
     * The final false means factories built from this configuration add no session check.
     */
    @JvmStatic
    fun provideUnauthorizedSchemeBackendServiceConfiguration(
        melrivelServiceFactory: Any, oauth2ServiceFactory: Any, backendTokenServiceFactory: Any,
        sessionExpiredListener: SessionExpiredListener, redirectSchemeService: RedirectSchemeService
    ) = SchemeBackendServiceConfiguration(
        melrivelServiceFactory, oauth2ServiceFactory, backendTokenServiceFactory, sessionExpiredListener, redirectSchemeService, false
    )

    /**
     * The scheme services use the BackendService carried in options.
     */
    @JvmStatic
    fun provideSchemeBackendServiceFactory(
        configuration: SchemeBackendServiceConfiguration, oAuth2ServiceFactory: Any, context: Context,
        sessionExpiredListener: SessionExpiredListener, options: BackendServiceOptions
    ): Any = schemeServiceFactory(configuration, sessionExpiredListener, options)

    @JvmStatic
    fun provideUnauthorizedSchemeBackendServiceFactory(
        configuration: SchemeBackendServiceConfiguration, oAuth2ServiceFactory: Any, context: Context,
        sessionExpiredListener: SessionExpiredListener, options: BackendServiceOptions
    ): Any = schemeServiceFactory(configuration, sessionExpiredListener, options)

    /** Calls with the session tell the listener when the backend refuses it (HTTP 401). */
    private fun schemeServiceFactory(
        configuration: SchemeBackendServiceConfiguration, sessionExpiredListener: SessionExpiredListener, options: BackendServiceOptions
    ): NetworkServiceFactory {
        // The response passes through unchanged; a 401 only notifies the listener, and the caller
        // still receives the 401.
        val sessionCheck = Interceptor { chain ->
            chain.proceed(chain.request()).also { if (it.code == 401) sessionExpiredListener.onSessionExpired() }
        }
        // configuration.authorized decides the interceptors: true adds the session check and false
        // adds none; both use the SCHEME base URL.
        return serviceFactory(options.backendService, BaseUrlType.SCHEME, if (configuration.authorized) listOf(sessionCheck) else emptyList())
    }

    private fun serviceFactory(backendService: BackendService, type: BaseUrlType, interceptors: List<Interceptor>) =
        object : NetworkServiceFactory {
            // Each create call goes straight to BackendService.create, so with
            // provideBackendService's implementation every service built here gets a fresh OkHttp
            // client.
            override fun <S : Any> create(service: Class<S>): S = backendService.create(type, service, interceptors)
        }
}
