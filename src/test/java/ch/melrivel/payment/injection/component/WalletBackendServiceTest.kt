/*
 * Sends requests through the walletapp backend service to a BackendServer stub and checks how each
 * kind of answer reaches the caller. The test builds its own Dagger component from the builder and
 * points its base URL resolver at the stub in @Before, before any request is made. send() pairs
 * createRequest with execute, using a Listener that stores the result or error and sets done, and
 * waits with idleUntil. The later tests drive higher-level services over the same backend service
 * instead: order confirmation, the P2P group requester, the document callback, the download
 * request and the UOF cancellation service. Those tests capture their callbacks in local variables
 * and also check the state the server recorded.
 */
package ch.melrivel.payment.injection.component

import androidx.test.core.app.ApplicationProvider
import app.BackendCallback
import app.OrderConfirmationService
import app.PaymentConfirmationListener
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.scheme.sdk.model.BnplProduct
import ch.melrivel.scheme.sdk.model.ConfirmPaymentConfirmationResponse
import ch.melrivel.scheme.sdk.model.CurrencyAmount
import ch.melrivel.scheme.sdk.model.DocContentType
import ch.melrivel.scheme.sdk.model.P2PGroupRequestMoneyRequest
import ch.melrivel.scheme.sdk.model.P2PGroupRequestMoneyResponse
import ch.melrivel.scheme.sdk.model.P2PRequestMoneyBaseType
import ch.melrivel.scheme.sdk.model.P2PSettingsResponse
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse
import ch.melrivel.scheme.sdk.model.UofRegistrationOrderState
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleMaintenanceError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleUnauthorizedError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoInternetConnectionError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleInvalidArgumentException
import com.google.gson.JsonObject
import core.DocumentContentCallback
import java.io.File
import java.math.BigDecimal
import java.util.UUID
import o.BackendRequest
import o.BackendResponseListener
import o.CancellationDelegate
import o.DocumentListener
import o.P2PGroupRequester
import o.UofRegistrationCancellationService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Requests through the walletapp library's HTTP stack reach the replacement server; each kind of answer reaches the listener as its kind. */
@RunWith(RobolectricTestRunner::class)
class WalletBackendServiceTest {
    private val server = BackendServer.start(0)
    private val component = DaggerApplicationComponent.builder()
        .create(ApplicationProvider.getApplicationContext<MelrivelApplication>()) as DaggerApplicationComponent
    private val service get() = component.backend.walletBackendServiceProvider.get()

    @Before
    fun pointAtServer() {
        component.baseUrlResolver().customBaseUrl = server.url()
    }

    @After
    fun stop() = server.close()

    /**
     * getResponseType tells the stack which class to read the body into. Either callback sets
     * done, and result or error stays null for the path not taken.
     */
    private class Listener<T>(private val type: Class<T>) : BackendResponseListener<Any?, T> {
        var done = false
        var result: T? = null
        var error: BackendModuleError? = null

        override fun getResponseType() = type

        override fun onSuccess(request: BackendRequest<Any?>, result: T?, meta: ResponseMetaDTO) {
            this.result = result
            done = true
        }

        override fun onError(request: BackendRequest<Any?>, error: BackendModuleError, meta: ResponseMetaDTO) {
            this.error = error
            done = true
        }
    }

    /**
     * Every request here passes null and 0 as createRequest's last two arguments. The assertion
     * fails with "no answer" if idleUntil returns before either callback has run.
     */
    private fun <T> send(path: String, method: HttpRequestType, body: Any?, type: Class<T>): Listener<T> {
        val listener = Listener(type)
        service.execute(service.createRequest(path, method, body, null, 0), listener)
        idleUntil { listener.done }
        assertTrue("no answer", listener.done)
        return listener
    }

    @Test
    fun aSuccessfulAnswerIsReadAsTheListenersType() {
        // A GET with no body, read as P2PSettingsResponse.
        val answer = send("smartphone/service/v22/p2p/p2pSettings", HttpRequestType.GET, null, P2PSettingsResponse::class.java)

        assertNull(answer.error)
        assertEquals(true, answer.result!!.isP2PEnabled)
    }

    @Test
    fun businessErrors() {
        // A refused request carries the server's message key.
        val answer = send("smartphone/service/v22/orders/${UUID.randomUUID()}/p2p/accept", HttpRequestType.PUT,
            mapOf("message" to "thanks"), P2PSettingsResponse::class.java)
        assertTrue(answer.error is BackendModuleBusinessError)
        assertEquals("accountservice.p2pRequestNotOpen", answer.error!!.key)

        // A bearer token the server did not give out is an authorization error, the server's error as its cause.
        service.setAuthToken("not-given-out")
        val refused = send("smartphone/service/v22/p2p/p2pSettings", HttpRequestType.GET, null, P2PSettingsResponse::class.java)
        assertTrue(refused.error is BackendModuleUnauthorizedError)
        assertEquals("common.token_expired", (refused.error!!.cause as BackendModuleError).key)

        // A backend down for maintenance (503) is a maintenance error with the server's notice.
        server.maintenance("Back at 06:00.")
        val down = send("smartphone/service/v22/p2p/p2pSettings", HttpRequestType.GET, null, P2PSettingsResponse::class.java)
        assertTrue(down.error is BackendModuleMaintenanceError)
        // The key is the library's own maintenance key, while the message is the text the server
        // sent.
        assertEquals("pkapp_twintlibrary_network_error_maintenance", down.error!!.key)
        assertEquals("Back at 06:00.", down.error!!.message)
    }

    @Test
    fun technicalErrors() {
        // A request without a path is refused before anything is sent.
        try {
            // Throws synchronously from createRequest, so the AssertionError below is reached only
            // if the empty path is accepted.
            service.createRequest<Any?>("", HttpRequestType.GET, null, null, 0)
            throw AssertionError("an empty path was accepted")
        } catch (expected: BackendModuleInvalidArgumentException) {
        }

        // A backend that does not answer is a network error.
        val gone = BackendServer.start(0)
        component.baseUrlResolver().customBaseUrl = gone.url()
        gone.close()
        val answer = send("smartphone/service/v22/p2p/p2pSettings", HttpRequestType.GET, null, P2PSettingsResponse::class.java)
        assertTrue(answer.error.toString(), answer.error is BackendModuleNoInternetConnectionError)
    }

    @Test
    fun aPaymentIsConfirmedThroughTheOrderConfirmationService() {
        val orderUuid = UUID.randomUUID()
        // Registers a QR code under a chosen order UUID first, so the confirmation below has an
        // order to act on. The answer is read as a JsonObject and ignored.
        send("smartphone/service/v22/qrCodes", HttpRequestType.POST,
            mapOf("qrCode" to "https://pay.example/?merchant=Shop&amount=12.50", "orderUuid" to orderUuid.toString()), JsonObject::class.java)
        var confirmed: ConfirmPaymentConfirmationResponse? = null
        var failed: BackendModuleError? = null
        val confirmation = OrderConfirmationService(service, object : PaymentConfirmationListener {
            override fun onPaymentInformation(paymentInformation: PaymentInformationResponse) {}
            override fun onPaymentConfirmed(details: PaymentInformationResponse, confirmation: ConfirmPaymentConfirmationResponse, bnplProduct: BnplProduct?) {
                confirmed = confirmation
            }
            override fun onConfirmationError(error: BackendModuleError) {
                failed = error
            }
            override fun onBnplConfirmationError(error: BackendModuleError) {
                failed = error
            }
        })

        // Confirms 12.50 CHF, with every optional argument null or empty.
        confirmation.confirmPayment(orderUuid, CurrencyAmount().apply { amount = BigDecimal("12.50"); currency = "CHF" },
            null, null, null, null, emptyList(), null)
        idleUntil { confirmed != null || failed != null }

        assertNull(failed)
        // compareTo ignores scale, whereas BigDecimal equals would count 12.5 and 12.50 as
        // different. The expected balance of 87.50 plus the 12.50 paid makes 100.00.
        assertEquals(0, BigDecimal("12.50").compareTo(confirmed!!.confirmedAmount))
        assertEquals("SUCCESSFUL", server.order(orderUuid.toString()).get("orderState").asString)
        assertEquals(0, BigDecimal("87.50").compareTo(server.balance()))
    }

    @Test
    fun aBillIsSplitThroughTheP2PGroupRequester() {
        var answer: P2PGroupRequestMoneyResponse? = null
        var failed: BackendModuleError? = null
        // Two requests of 15.00 CHF, one per phone number. One response per request is expected,
        // so size 2, and each order carries the group's UUID.
        val request = P2PGroupRequestMoneyRequest().apply {
            groupUuid = UUID.randomUUID()
            message = "Dinner"
            p2pRequests = listOf("+41790000001", "+41790000002").map { phone ->
                P2PRequestMoneyBaseType().apply {
                    requestedAmount = CurrencyAmount().apply { amount = BigDecimal("15.00"); currency = "CHF" }
                    moneySenderMobileNumber = phone
                }
            }
        }

        P2PGroupRequester(service).requestMoney(request, object : BackendCallback<P2PGroupRequestMoneyResponse> {
            override fun onSuccess(result: P2PGroupRequestMoneyResponse) {
                answer = result
            }

            override fun onError(error: BackendModuleError) {
                failed = error
            }
        })
        idleUntil { answer != null || failed != null }

        assertNull(failed)
        assertEquals(request.groupUuid, answer!!.groupUuid)
        assertEquals(2, answer!!.p2pResponses.size)
        val order = server.order(answer!!.p2pResponses[0].orderUuid.toString())
        assertEquals("P2P_WAITING_CONFIRMATION", order.get("orderState").asString)
        assertEquals(request.groupUuid.toString(), order.get("groupUuid").asString)
    }

    @Test
    fun aReceiptIsLoadedThroughTheDocumentContentCallback() {
        // payLater returns the new order's UUID as a string.
        val orderUuid = UUID.fromString(server.payLater("Shop", BigDecimal("20.00"), "Credit"))
        var receipt: ByteArray? = null
        var type: DocContentType? = null
        var failed: ModuleError? = null

        DocumentContentCallback(service, orderUuid, object : DocumentListener {
            override fun onDocument(content: ByteArray, contentType: DocContentType) {
                receipt = content
                type = contentType
            }

            override fun onDocumentError(moduleError: ModuleError) {
                failed = moduleError
            }
        }).fetchDocument()
        idleUntil { receipt != null || failed != null }

        assertNull(failed)
        assertEquals(DocContentType.GIF, type)
        // GIF files begin with the bytes "GIF8", so the first four bytes decoded as text confirm
        // that the content is a GIF.
        assertEquals("GIF8", String(receipt!!.copyOf(4)))
    }

    @Test
    fun aDownloadRequestDeliversTheFile() {
        fun download(orderUuid: String): Listener<File> {
            val listener = Listener(File::class.java)
            // Unchecked cast so that a download request can go to execute with a Listener<File>.
            // The result then arrives as a File.
            @Suppress("UNCHECKED_CAST")
            val request = service.createDownloadRequest("smartphone/service/v22/orders/$orderUuid/document/content", emptyMap()) as BackendRequest<Any?>
            service.execute(request, listener)
            idleUntil { listener.done }
            assertTrue("no answer", listener.done)
            return listener
        }

        val receipt = download(server.payLater("Shop", BigDecimal("20.00"), "Credit"))
        assertNull(receipt.error)
        // The delivered File holds the same GIF content as the receipt in the previous test.
        assertEquals("GIF8", String(receipt.result!!.readBytes().copyOf(4)))

        // The server's refusal (no receipt for an unknown order) is an answer's error, not a lost connection.
        val missing = download(UUID.randomUUID().toString())
        assertNull(missing.result)
        // An unknown order gives an unexpected-response error with no File, not a network error.
        assertTrue(missing.error.toString(), missing.error is BackendModuleUnexpectedResponseError)
    }

    @Test
    fun aUofRegistrationIsCancelledThroughItsCancellationService() {
        // All three callbacks write to outcome, and cancel() waits until any of them has run.
        val cancellations = UofRegistrationCancellationService(service)
        fun cancel(orderUuid: UUID): Any? {
            var outcome: Any? = null
            cancellations.cancelRegistration(orderUuid, object : CancellationDelegate {
                override fun onOrderState(orderState: UofRegistrationOrderState) {
                    outcome = orderState
                }

                override fun onBackendError(error: BackendModuleError) {
                    outcome = error
                }

                override fun onTechnicalError(error: BackendModuleError) {
                    outcome = error
                }
            })
            idleUntil { outcome != null }
            return outcome
        }
        val registration = server.startUofRegistration()

        // A known registration comes back as CANCELED_BY_APP, and the server records the same
        // state.
        assertEquals(UofRegistrationOrderState.CANCELED_BY_APP, cancel(UUID.fromString(registration)))
        assertEquals("CANCELED_BY_APP", server.uofRegistrationState(registration))

        // An order the server does not know is the backend's business error.
        val unknown = cancel(UUID.randomUUID())
        // The failure message shows what arrived if it is not a business error.
        assertTrue(unknown.toString(), unknown is BackendModuleBusinessError)
        assertEquals("accountservice.orderNotFound", (unknown as BackendModuleBusinessError).key)
    }
}
