package ch.melrivel.payment.injection.component

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.scheme.sdk.model.MonitorUofRegistrationResponse
import ch.melrivel.scheme.sdk.model.UofConnectionRegistrationState
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleFailureError
import java.net.ServerSocket
import java.time.Duration
import java.util.UUID
import o.ResultObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The monitor of a merchant-connection (UOF) registration (app.UofRegistrationMonitor over o.PollingObserver), as the
 * backend bindings hand it to the registration, polling a URL the test gives (the app's is decoded through hidden
 * tables) against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class UofRegistrationMonitorTest {
    private val server = BackendServer.start(0)
    private var laterServer: BackendServer? = null
    private val component = ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent

    init {
        component.baseUrlResolver().customBaseUrl = server.url()
    }

    private val monitor = component.backend.uofRegistrationMonitorProvider.get()

    @After
    fun stop() {
        monitor.onStopped()
        server.close()
        laterServer?.close()
    }

    private class Observer : ResultObserver<MonitorUofRegistrationResponse> {
        val results = mutableListOf<MonitorUofRegistrationResponse>()
        val errors = mutableListOf<BackendModuleError>()
        override fun onResult(result: MonitorUofRegistrationResponse) { results += result }
        override fun onError(error: BackendModuleError) { errors += error }
    }

    private fun stateUrl(base: String, connection: String) = "${base}smartphone/service/v22/uof/connections/$connection/registrationState"

    /** How often [server] was asked for the connection's registration state. */
    private fun polls(server: BackendServer, connection: String) = server.calls("/" + stateUrl("", connection))

    /** Runs the main looper, its clock half a second on each round (the polls wait a second), until [done]. */
    private fun pollUntil(done: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        done()
    }

    @Test
    fun itPollsUntilTheMerchantAnswersRetriesUnreachedPollsAndStopsWhenToldTo() {
        // A poll the server refuses ends the monitoring at once.
        val refused = Observer()
        monitor.startObserving("${server.url()}smartphone/service/v22/uof/unknown", refused)
        pollUntil { refused.errors.isNotEmpty() }
        val error = refused.errors.single()
        assertEquals("NotificationModule.exception.timeout", error.key)
        assertTrue(error is BackendModuleFailureError && error.cause !is BackendModuleFailureError)

        // While the merchant has not answered, it polls again; told to stop, it stops.
        val waiting = Observer()
        val connection = UUID.randomUUID().toString()
        monitor.startObserving(stateUrl(server.url(), connection), waiting)
        pollUntil { polls(server, connection) >= 2 }
        monitor.onStopped()
        Thread.sleep(300)
        val before = polls(server, connection)
        server.answerUofConnection(connection, "SUCCESSFUL")
        repeat(6) { pollUntil { true } }
        assertEquals(before, polls(server, connection))
        assertTrue(waiting.results.isEmpty() && waiting.errors.isEmpty())
        assertFalse(monitor.isObserving())

        // A server not reached yet is polled again within the timeout; the merchant's answer ends the polling.
        val port = ServerSocket(0).use { it.localPort }
        val reached = Observer()
        monitor.startObserving(stateUrl("http://127.0.0.1:$port/", connection), reached)
        repeat(4) { pollUntil { true }; Thread.sleep(100) }
        assertTrue(reached.errors.isEmpty())
        laterServer = BackendServer.start(port).also { it.answerUofConnection(connection, "ERROR") }
        pollUntil { reached.results.isNotEmpty() }
        repeat(4) { pollUntil { true } }
        assertEquals(UofConnectionRegistrationState.ERROR, reached.results.single().uofConnectionRegistrationState.registrationState)
        assertEquals(1, polls(laterServer!!, connection))
        assertTrue(reached.errors.isEmpty())
    }
}
