package o

import app.ServiceLocator
import app.UserProfileRepository
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.testing.idleUntil
import o.ReloadContentClickListener.PayLaterRegistrationState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Pay later on the payment screen: its registration step loads the user's pay-later profile from
 * the backend (the replacement server) to show it for confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class PayLaterRegistrationTest {
    private val server = BackendServer.start(0)
    private val retrofit = Retrofit.Builder().baseUrl(server.url())
        .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.moshiBuilder().build()))
        .build()
    private val repository = UserProfileRepository(object : ServiceLocator {
        override val apiFactory = lazyOf(retrofit)
    })

    @After
    fun stop() = server.close()

    @Test
    fun theRegistrationStepShowsTheProfileTheBackendHolds() {
        val viewModel = PayLaterRegistrationViewModel(repository, object : PayLaterRegistrationService {})
        idleUntil { viewModel.state.value !is PayLaterRegistrationState.Loading }

        val loaded = viewModel.state.value as PayLaterRegistrationState.LoadedPayLaterRegistrationData
        assertEquals("+41790000000", loaded.userProfileResponseInfo.phoneNumber)
        assertEquals("1990-01-01", loaded.userProfileResponseInfo.dateOfBirth.toString())
        assertEquals(1, loaded.step)
    }
}
