package app

import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.retrofit.model.SubmitBnplPersonalDataRequestInfo
import kotlinx.coroutines.runBlocking
import o.SdkRetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The pay-later registration's personal data (the e-mail address) reaches the backend; an address
 * the backend refuses comes back as its error.
 */
class BnplPersonalDataTest {
    private val server = BackendServer.start(0)
    private val retrofit = Retrofit.Builder().baseUrl(server.url())
        .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.moshiBuilder().build()))
        .build()
    private val repository = BnplProfileRegistrationRepository(object : ServiceLocator {
        override val apiFactory = lazyOf(retrofit)
    })

    @After
    fun stop() = server.close()

    @Test
    fun theEmailReachesTheBackendAndARefusedOneComesBackAsItsError() = runBlocking {
        val refused = repository.submitBnplPersonalData(SubmitBnplPersonalDataRequestInfo("anna.example.ch"))
        assertEquals("bnpl.invalidEmail", (refused as BnplResult.HttpError).error!!.messageKey)
        assertEquals(400, refused.code)
        assertNull(server.bnplEmail())

        assertTrue(repository.submitBnplPersonalData(SubmitBnplPersonalDataRequestInfo("anna@example.ch")) is BnplResult.Success)
        assertEquals("anna@example.ch", server.bnplEmail())
    }
}
