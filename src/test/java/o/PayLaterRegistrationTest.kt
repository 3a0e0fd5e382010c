/*
 * Builds a UserProfileRepository over a Retrofit instance pointed at the stub server, hands it to
 * PayLaterRegistrationViewModel, and waits until the state leaves Loading. With the server's
 * profile the state becomes LoadedPayLaterRegistrationData at step 1. With an interceptor that
 * answers 204 to every call it becomes Error. The view model starts its fetch on its own, with no
 * call from the test.
 */
package o

import app.ServiceLocator
import app.UserProfileRepository
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.testing.idleUntil
import o.ReloadContentClickListener.PayLaterRegistrationState
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
    /**
     * The converter uses the SDK client's Moshi setup, so the profile's fields, the date of birth
     * among them, parse as they do in the app.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url())
        .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.moshiBuilder().build()))
        .build()
    /**
     * Only apiFactory is given, and lazyOf wraps the Retrofit instance that is already built.
     */
    private val repository = UserProfileRepository(object : ServiceLocator {
        override val apiFactory = lazyOf(retrofit)
    })

    @After
    fun stop() = server.close()

    @Test
    fun theRegistrationStepShowsTheProfileTheBackendHolds() {
        // The service object overrides nothing, so it compiles only against members that have
        // defaults.
        val viewModel = PayLaterRegistrationViewModel(repository, object : PayLaterRegistrationService {})
        // Waits for any state other than Loading, whether it is loaded or failed.
        idleUntil { viewModel.state.value !is PayLaterRegistrationState.Loading }

        // The cast fails the test if the state is Error or any other kind.
        val loaded = viewModel.state.value as PayLaterRegistrationState.LoadedPayLaterRegistrationData
        assertEquals("+41790000000", loaded.userProfileResponseInfo.phoneNumber)
        // dateOfBirth is a date value, so its string form is what gets compared.
        assertEquals("1990-01-01", loaded.userProfileResponseInfo.dateOfBirth.toString())
        assertEquals(1, loaded.step)
    }

    @Test
    fun aProfileAnswerWithoutContentEndsTheLoading() {
        // The backend answers the profile request with 204 No Content, so the fetch succeeds with no profile.
        val noContent = Retrofit.Builder().baseUrl(server.url())
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(204).message("No Content").body("".toResponseBody(null)).build()
            }.build())
            .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.moshiBuilder().build()))
            .build()
        val viewModel = PayLaterRegistrationViewModel(UserProfileRepository(object : ServiceLocator {
            override val apiFactory = lazyOf(noContent)
        }), object : PayLaterRegistrationService {})
        idleUntil { viewModel.state.value !is PayLaterRegistrationState.Loading }

        // A successful fetch with no profile ends in Error, not in a loaded state.
        assertTrue(viewModel.state.value is PayLaterRegistrationState.Error)
    }
}
