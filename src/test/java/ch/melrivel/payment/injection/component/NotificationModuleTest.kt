/*
 * Drives the notification module taken from the app's Dagger component against a BackendServer
 * started on a free port, with the component's base URL pointed at that server before the module
 * is fetched. One test shows the home screen, unloads money through a separate retrofit client,
 * then hands the module a payment push and waits for the shown balance to follow. The other test
 * registers a listener, checks which pushes reach it, and reads and writes notification settings
 * through callbacks. The server is closed after each test, and the settings test closes it early
 * to reach the error callback.
 */
package ch.melrivel.payment.injection.component

import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.UnloadMoneyRequestInfo
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.scheme.sdk.model.AndroidNotificationData
import ch.melrivel.scheme.sdk.model.NotificationSettingsCategory
import ch.melrivel.scheme.sdk.model.NotificationSettingsCategoryType
import ch.melrivel.scheme.sdk.model.NotificationSettingsResponse
import ch.melrivel.scheme.sdk.model.UpdateNotificationSettingsRequest
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.notification.implementation.exceptions.OrderListenerNotSet
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import o.NotificationSettingsCallback
import o.PushNotificationListener
import o.SdkRetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The library's notification module (o.NotificationModuleImpl, on the walletapp HTTP stack): the orders sync
 * listens to it for scheme pushes, and it reads and writes the push notification settings.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationModuleTest {
    /**
     * Port 0 lets the server take any free port; its url() is what the component and the separate
     * client are pointed at.
     */
    private val server = BackendServer.start(0)
    /**
     * The cast to the generated component gives access to its providers (baseUrlResolver, backend)
     * and fails if the application holds another component type.
     */
    private val component = ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent

    /**
     * Kotlin runs property initializers and init blocks in textual order, so the custom base URL
     * is already set when notificationModuleProvider.get() runs below.
     */
    init {
        component.baseUrlResolver().customBaseUrl = server.url()
    }

    private val notifications = component.backend.notificationModuleProvider.get()

    @After
    fun stop() = server.close()

    /**
     * Builds push data with one key whose value is JSON text. A null type is written as a bare
     * JSON null (push(null) gives "notificationType":null), and any other type is quoted. The
     * message header carries a fixed notification UUID.
     */
    private fun push(type: String?) = mapOf("schemeNotificationData" to
        """{"notificationType":${type?.let { "\"$it\"" }},"messageHeader":{"notificationUuid":"6f1c1c39-7a43-4c55-9f59-3d51b2f1a0b1"}}""")

    @Test
    fun aPaymentPushWhileHomeIsShownSyncsTheBalance() {
        // setup() takes the activity through create, start and resume, so its views exist and are
        // laid out.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Waits for the starting balance from the server to be on screen, so the later change can
        // be told apart from the first load.
        idleUntil { "CHF 100.00" in texts(home.get().window.decorView) }
        // A client of its own on the same server URL changes the server's balance without going
        // through the app's screens.
        val issuer = SdkRetrofitClient(baseUrl = server.url()).create(SmartphoneNetworkService::class.java)
        // Unloads 30.00 of the 100.00 shown, so a sync should bring the screen to 70.00.
        runBlocking { issuer.unloadMoney(UnloadMoneyRequestInfo(BigDecimal("30.00"), "CHF", "CH9300762011623852957")) }

        // The orders sync reads the push without claiming it.
        assertFalse(notifications.handlePush(push("PAY_ONLINE_CREDIT")))
        // handlePush returns at once, while the balance on screen changes only after the sync has
        // run, hence the wait.
        idleUntil { "CHF 70.00" in texts(home.get().window.decorView) }
        // The message lists every text on screen, so a failure shows what the screen held instead.
        assertTrue(texts(home.get().window.decorView).toString(), "CHF 70.00" in texts(home.get().window.decorView))
    }

    @Test
    fun pushesGoToTheListenersAndSettingsToTheBackend() {
        val seen = mutableListOf<AndroidNotificationData>()
        // onNotification returns the result of seen.add, which is true for a mutable list, so this
        // listener claims every push it receives and handlePush then returns true.
        val claiming = object : PushNotificationListener {
            override fun onNotification(data: AndroidNotificationData) = seen.add(data)
        }
        // Without its scheme data, or without its type, a push reaches no listener.
        notifications.addNotification(claiming)
        // No schemeNotificationData key at all.
        assertFalse(notifications.handlePush(mapOf("body" to "hello")))
        // Scheme data is present, but its notificationType is null.
        assertFalse(notifications.handlePush(push(null)))
        assertTrue(seen.isEmpty())
        assertTrue(notifications.handlePush(push("P2P_REQUEST_NOTICE")))
        // The delivered data carries the parsed type, read through
        // schemeNotificationData.notificationType.value.
        assertEquals("P2P_REQUEST_NOTICE", seen.single().schemeNotificationData.notificationType.value)
        notifications.removeNotification(claiming)
        // Removing the same listener a second time throws OrderListenerNotSet; runCatching turns
        // the throw into a value that can be checked.
        assertTrue(runCatching { notifications.removeNotification(claiming) }.exceptionOrNull() is OrderListenerNotSet)

        // Runs one settings call and waits until its callback has fired. A null update means a
        // read through getSettings, and anything else means a write through updateSettings. The
        // result is either the NotificationSettingsResponse or the ModuleError.
        fun send(update: UpdateNotificationSettingsRequest?): Any {
            var outcome: Any? = null
            val callback = object : NotificationSettingsCallback {
                override fun onSuccess(response: NotificationSettingsResponse) { outcome = response }
                override fun onError(e: ModuleError) { outcome = e }
            }
            if (update == null) notifications.getSettings(callback) else notifications.updateSettings(update, callback)
            // The callback can arrive later than the call returns, so the test waits until outcome
            // is set.
            idleUntil { outcome != null }
            return outcome!!
        }
        val marketingOff = UpdateNotificationSettingsRequest().apply {
            categories = listOf(NotificationSettingsCategory().apply { type = NotificationSettingsCategoryType.MARKETING; enabled = false })
        }
        // The answer to the write already has MARKETING disabled.
        val updated = send(marketingOff) as NotificationSettingsResponse
        assertEquals(false, updated.categories.single { it.type == NotificationSettingsCategoryType.MARKETING }.enabled)
        // A fresh read returns the same value, so the server kept the change rather than only
        // echoing the request.
        assertEquals(false, (send(null) as NotificationSettingsResponse).categories.single { it.type == NotificationSettingsCategoryType.MARKETING }.enabled)

        // With the server gone, a read ends in onError and send returns the ModuleError; @After
        // then closes the server a second time.
        server.close()
        assertTrue(send(null) is ModuleError)
    }
}
