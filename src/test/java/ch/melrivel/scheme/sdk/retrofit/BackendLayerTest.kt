/*
 * Exercises the backend client classes directly against a BackendServer, without any screen. One
 * SdkRetrofitClient, whose interceptor adds the bearer token once token is set, creates the scheme
 * and authentication services and a raw service for a malformed body. Responses go to
 * ResponseErrorFactory.INSTANCE: a 500 becomes an unexpected-response error, an IOException after
 * the server closes a no-internet error, and a 401 after expireTokens an unauthorized error
 * wrapping the server's business error. The remaining tests read a receipt and a stored file as
 * raw content and check how a pre-authorised reservation's authorization type reads.
 */
package ch.melrivel.scheme.sdk.retrofit

import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.retrofit.api.FileNetworkService
import ch.melrivel.issuing.walletapp.retrofit.api.PaymentAuthenticationNetworkService
import ch.melrivel.issuing.walletapp.retrofit.model.AssetTypeInfo
import ch.melrivel.issuing.walletapp.retrofit.model.AuthenticationRequestInfo
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.PaymentAuthorizationTypeInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleBusinessError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.business.BackendModuleUnauthorizedError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoInternetConnectionError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleUnexpectedResponseError
import ch.melrivel.walletapp.lib.modules.backendcommunication.implementation.ResponseErrorFactory
import kotlinx.coroutines.runBlocking
import o.SdkRetrofitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.IOException
import java.math.BigDecimal
import java.time.LocalDate
import java.util.UUID

/**
 * The app's backend layer (its Retrofit client, the scheme services and the response error mapping) against the
 * backend replacement server: the kinds of error the screens' own tests do not reach, and the content downloads no
 * screen makes.
 */
@RunWith(RobolectricTestRunner::class)
class BackendLayerTest {
    private val server = BackendServer.start(0)
    /**
     * Null until sign-in. The interceptor reads it on every request, so setting it later affects
     * all calls that follow.
     */
    private var token: String? = null

    /** The app's own client, with the bearer token the sign-in gave (as the security library adds it). */
    private val client = SdkRetrofitClient(
        baseUrl = server.url(),
        clientBuilder = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // With a null token the request passes unchanged; otherwise a copy carrying the
            // Authorization header is sent in its place.
            chain.proceed(token?.let { request.newBuilder().header("Authorization", "Bearer $it").build() } ?: request)
        }
    )
    private val scheme = client.create(SmartphoneNetworkService::class.java)
    private val auth = client.create(PaymentAuthenticationNetworkService::class.java)

    @After
    fun stop() = server.close()

    @Suppress("UNCHECKED_CAST")
    private fun Response<*>.untyped() = this as Response<ResponseBody>

    /** Sends a body that the app's models would never produce, to make the server fail. */
    interface RawP2PService {
        @POST("smartphone/service/v22/orders/p2p/send")
        suspend fun send(@Body body: RequestBody): Response<ResponseBody>
    }

    @Test
    fun technicalErrorsBecomeUnexpectedResponseOrNetworkErrors() = runBlocking {
        val fault = client.create(RawP2PService::class.java)
            .send("""{"amount":{"amount":"lots"}}""".toRequestBody("application/json".toMediaType()))
        // The text lots where an amount is expected makes the server answer 500.
        assertEquals(500, fault.code())
        val unexpected = ResponseErrorFactory.INSTANCE.createResponseError(fault)
        assertTrue(unexpected is BackendModuleUnexpectedResponseError)
        assertEquals("pkapp_twintlibrary_network_error_unexpectedResponse", unexpected.key)

        // Closing the server makes the next call fail with an IOException instead of an HTTP
        // status; the catch turns that into a failure, and the null branch would be taken only if
        // the call succeeded.
        server.close()
        val failure = try {
            scheme.getAccountSummary()
            null
        } catch (e: IOException) {
            ResponseErrorFactory.INSTANCE.createResponseFailure(e)
        }
        assertTrue(failure is BackendModuleNoInternetConnectionError)
        assertEquals("pkapp_twintlibrary_network_error_noInternetConnection", failure!!.key)
    }

    @Test
    fun anExpiredTokenIsAnAuthorizationErrorWithTheServersErrorAsItsCause() = runBlocking {
        val signIn = auth.authenticate("USER", AuthenticationRequestInfo(deviceUuid = UUID.randomUUID(), devicePassword = "pw")).body()!!
        token = signIn.shortLivedToken.token
        // Expiring tokens on the server after sign-in makes it refuse the same token with 401.
        server.expireTokens()
        val refused = scheme.getAccountSummary()
        assertEquals(401, refused.code())
        val unauthorized = ResponseErrorFactory.INSTANCE.createAuthorizationError(refused.untyped())
        assertTrue(unauthorized is BackendModuleUnauthorizedError)
        // The cause is the business error built from the response, carrying the server's key
        // common.token_expired.
        assertEquals("common.token_expired", (unauthorized.cause as BackendModuleBusinessError).key)
    }

    @Test
    fun anOrdersDocumentAndAStoredFileAreReadAsTheirContent() = runBlocking {
        val receipt = scheme.findOrderDocumentContent(UUID.fromString(server.payment("Coffee Shop", BigDecimal("4.50"))))
        // The receipt body is read as bytes, and its first four must be GIF8, so the raw content
        // comes through unparsed.
        assertEquals("GIF8", String(receipt.body()!!.bytes().copyOf(4)))

        val file = client.create(FileNetworkService::class.java)
            .findFileContentIssuer(UUID.fromString(server.giftWrappingIds().first()), AssetTypeInfo.TEXT, null)
        // The file is read as text, and only its start is checked.
        assertTrue(file.body()!!.string().startsWith("{\"v\":\"5.7.4\""))
    }

    @Test
    fun aPreAuthorisedReservationsAuthorisationTypeReadsAsItsWireName() = runBlocking {
        val reservation = server.reservation("Car Rental", BigDecimal("500.00"), LocalDate.now().plusDays(3), true)
        val type = scheme.orderDetails(UUID.fromString(reservation)).body()!!.paymentAuthorizationType!!
        assertEquals(PaymentAuthorizationTypeInfo.PRE_AUTH, type)
        assertEquals("PRE_AUTH", type.value)
        // value and toString both give the wire name, so the type prints the same way it is sent.
        assertEquals("PRE_AUTH", type.toString())
    }
}
