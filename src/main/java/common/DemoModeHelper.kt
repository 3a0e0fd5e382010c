package common

import app.BaseUrlResolver
import javax.inject.Inject
import o.FastForward10
import o.FastForward12
import o.FastForward13
import o.BnplEligibilityRequest
import o.BnplPreferencesRoute
import o.FavoriteItemsStub
import o.OrderDetailStub
import o.OrderOverviewStub
import o.Response
import o.ResponseHeaderDefaults
import o.RouteRegistry
import o.SettingKey
import o.UnloadPrivateCustomersRoute
import o.VerifyPhoneNumberKnownRoute
import okhttp3.mockwebserver.MockWebServer

/**
 * The demo mode (o.SettingKey.DemoMode): once it is enabled, the app's backend calls are answered by
 * the mock routes (o.RouteRegistry, the dispatcher of a local mock server that the base URL points at).
 */
class DemoModeHelper @Inject constructor(
    private val preferences: EncryptedPreferencesManager,
    private val baseUrlResolver: BaseUrlResolver,
) {
    val isDemoMode: Boolean
        get() = preferences.get(SettingKey.DemoMode)

    /**
     * Whether the white-label phone entry's input is the demo mode's code rather than a phone number.
     * The code (with the demo registration it starts) is not in the tree, so no input is.
     */
    fun isWhitelabelDemoModeCode(input: String): Boolean = false

    fun enable() {
        preferences.sharedPreferences.edit().putBoolean(SettingKey.DemoMode.key, true).apply()
        val registry = RouteRegistry()
        listOf(FavoriteItemsStub, OrderOverviewStub, OrderDetailStub, FastForward10, FastForward12, FastForward13,
            UnloadPrivateCustomersRoute, BnplPreferencesRoute, BnplEligibilityRequest, VerifyPhoneNumberKnownRoute)
            .forEach { registry.register(route(it)) }
        val server = MockWebServer()
        server.dispatcher = registry
        server.start()
        baseUrlResolver.customBaseUrl = server.url("/").toString()
    }

    /** The route a stub fills in, with the default headers (JSON body, keep-alive). */
    @Suppress("UNCHECKED_CAST")
    private fun route(stub: Function1<*, *>): Response<Any?> =
        Response<Any?>().also { (stub as (Response<Any?>) -> Any?)(it) }
            .also { it.buildHeaders(ResponseHeaderDefaults(it)) }
}
