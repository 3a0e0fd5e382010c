/*
 * Calls BnplProfileRegistrationRepository and BnplPreferencesRepositoryImpl, which share one
 * ServiceLocator whose Retrofit points at the stub server. It checks the results they map calls
 * to: Success when the email is stored, HttpError carrying the backend's message key when it is
 * refused, and Failure with a no-connection error once the server is closed.
 */
package o

import app.BnplProfileRegistrationRepository
import app.BnplResult
import app.ServiceLocator
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.network.BackendModuleNoInternetConnectionError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Pay later (BNPL): the registration's personal data and the pay-later preference go between the app's
 * repositories and the backend (the replacement server); the settings screen's test takes the eligibility and the
 * preference's change.
 */
@RunWith(RobolectricTestRunner::class)
class PayLaterSettingsTest {
    /**
     * Port 0 lets the server take any free port.
     */
    private val server = BackendServer.start(0)
    private val retrofit = Retrofit.Builder().baseUrl(server.url())
        .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.moshiBuilder().build()))
        .build()
    /**
     * Shared by both repositories, so closing the server cuts both of them off.
     */
    private val backend = object : ServiceLocator {
        override val apiFactory = lazyOf(retrofit)
    }
    private val registration = BnplProfileRegistrationRepository(backend)
    private val preferences = BnplPreferencesRepositoryImpl(backend)

    @After
    fun stop() = server.close()

    @Test
    fun theCustomersPersonalDataReachesTheBackend() = runBlocking {
        assertTrue(registration.submitBnplPersonalData(SubmitBnplPersonalDataRequestInfo("anna@example.ch")) is BnplResult.Success)
        // bnplEmail() reads back what the stub received, which shows the request body carried the
        // email.
        assertEquals("anna@example.ch", server.bnplEmail())
    }

    @Test
    fun aRefusedEmailIsTheBackendsErrorAndNoAnswerIsANetworkFailure() = runBlocking {
        // An address with no domain part is refused by the stub. The cast fails the test if the
        // result is any other kind.
        val refused = registration.submitBnplPersonalData(SubmitBnplPersonalDataRequestInfo("anna")) as BnplResult.HttpError
        assertEquals("customerservice.invalidEmail", refused.error!!.messageKey)

        // With the server closed before the call, the connection fails, and the repository maps
        // that to Failure rather than HttpError.
        server.close()
        val failure = preferences.getBnplPreferences() as ApiResult.Failure
        assertTrue(failure.error is BackendModuleNoInternetConnectionError)
    }
}
