package o

import android.os.Handler
import android.os.Looper
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse
import ch.melrivel.scheme.sdk.model.P2PUpdateStatusResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PError
import ch.melrivel.walletapp.lib.modules.p2pservice.P2PModuleException
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The P2P handler requests: a result passes straight on, the service's error comes through the handler, a call that can't start is reported at once. */
@RunWith(RobolectricTestRunner::class)
class P2PRequestsTest {
    private val handler = Handler(Looper.getMainLooper())
    private val refusal = P2PModuleException("p2p.notAvailable", "P2P is not available", IllegalStateException())
    private val serviceError = P2PError("customerservice.p2pReceiverError", "receiver")

    /** A P2P client whose every call throws [refusal] when given, or else answers through [answer]. */
    private class Client(private val refusal: P2PModuleException?, private val answer: (ResultCallback<Any?>) -> Unit) : P2PServiceClient {
        @Suppress("UNCHECKED_CAST")
        private fun call(callback: ResultCallback<*>) {
            refusal?.let { throw it }
            answer(callback as ResultCallback<Any?>)
        }

        override fun fetchSettings(callback: ResultCallback<P2PSettingsResponse>) = call(callback)
        override fun fetchSessionDestroyed(callback: ResultCallback<P2PSettingsResponse>) = call(callback)
        override fun postStatusEvent(requestId: UUID, message: String, callback: ResultCallback<P2PUpdateStatusResponse>) = call(callback)
        override fun postShuffleStatus(requestId: UUID, message: String, callback: ResultCallback<P2PUpdateStatusResponse>) = call(callback)
        override fun fetchUuidStatus(requestId: UUID, callback: ResultCallback<P2PUpdateStatusResponse>) = call(callback)
        override fun fetchVolumeInfo(requestId: UUID, callback: ResultCallback<P2PUpdateStatusResponse>) = call(callback)
    }

    private class Outcome : ResultCallback<P2PUpdateStatusResponse>, SettingsCallback {
        var result: Any? = null
        var error: ModuleError? = null
        var exception: P2PModuleException? = null

        override fun onSuccess(t: P2PUpdateStatusResponse) {
            result = t
        }

        override fun onResult(result: P2PSettingsResponse) {
            this.result = result
        }

        override fun onError(moduleError: ModuleError) {
            error = moduleError
        }

        override fun onModuleError(exception: P2PModuleException) {
            this.exception = exception
        }
    }

    private fun status(refusal: P2PModuleException?, answer: (ResultCallback<Any?>) -> Unit): Outcome =
        Outcome().also { P2PStatusEvent(handler, this, it, Client(refusal, answer), UUID.randomUUID(), "Thanks").execute() }

    private fun settings(refusal: P2PModuleException?, answer: (ResultCallback<Any?>) -> Unit): Outcome =
        Outcome().also { SettingsRequest(handler, this, it, Client(refusal, answer)).execute() }

    @Test
    fun statusRequests() {
        val response = P2PUpdateStatusResponse().apply { orderUuid = UUID.randomUUID() }
        assertSame(response, status(null) { it.onSuccess(response) }.result)

        val failed = status(null) { it.onError(serviceError) }
        assertNull(failed.error)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(serviceError, failed.error)

        assertEquals("p2p.notAvailable", status(refusal) {}.error!!.key)
    }

    @Test
    fun settingsRequests() {
        val response = P2PSettingsResponse().apply { isP2PEnabled = true }
        assertSame(response, settings(null) { it.onSuccess(response) }.result)

        val failed = settings(null) { it.onError(serviceError) }
        assertNull(failed.error)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(serviceError, failed.error)

        val refused = settings(refusal) {}
        assertSame(refusal, refused.exception)
        assertNull(refused.error)
    }
}
