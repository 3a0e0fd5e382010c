/*
 * Exercises registration's SMS step through the real view models and VerificationRepository,
 * reaching the stub over a Retrofit client and keeping state in a preference file named
 * registration. A saved phone number is written before any view model exists, since the view
 * models read it when created. The repository's requests complete off the main thread and resume
 * on it, so the tests wait with idleUntil or a wall-clock loop before reading the state flows'
 * current values.
 */
package app

import android.content.Context
import android.os.Looper
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.model.AccountCheckResult
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.payment.testing.idleUntil
import kotlinx.coroutines.runBlocking
import o.SdkRetrofitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Registration's SMS step: the verification screen's view model asks the issuer backend (the
 * replacement server) to text a code to the number the phone entry step saved.
 */
@RunWith(RobolectricTestRunner::class)
class SmsVerificationTest {
    private val server = BackendServer.start(0)
    /**
     * Field initializers run in order, so the server is already started when its url() is read
     * here.
     */
    private val issuer = SdkRetrofitClient(baseUrl = server.url(), clientBuilder = OkHttpClient.Builder())
        .create(SmartphoneNetworkService::class.java)
    private val preferences = RuntimeEnvironment.getApplication()
        .getSharedPreferences("registration", Context.MODE_PRIVATE)
    private val repository = VerificationRepository(issuer, preferences)

    /**
     * commit() writes synchronously, so the number is stored before the first view model reads it.
     */
    init {
        preferences.edit().putString("phone_number", "+41791234567").commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun creatingTheScreenTextsACodeToTheSavedNumber() {
        val viewModel = ErrorViewModel(repository)
        assertEquals("+41791234567", viewModel.state.value.phoneNumber)
        // The answer resumes the request on the main thread once it has come back.
        val end = System.currentTimeMillis() + 15000
        // Sleeps while the main looper has nothing queued, for at most 15000 ms; then one idle()
        // runs the posted continuation, and after a timeout it runs nothing and the checks below
        // fail.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()

        // The server now holds the number the code went to: a customer registered without a number
        // gets it, and checking a code then finds that account.
        OkHttpClient().newCall(
            Request.Builder().url(server.url() + "private/routing/v1/registerCustomer")
                .post("{}".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        // runBlocking lets the plain test method wait for checkAccount's result.
        assertEquals(AccountCheckResult.KNOWN, runBlocking { repository.checkAccount("123456") })
        assertNull(viewModel.state.value.error)
    }

    @Test
    fun aNumberEnteredOnThePhoneStepIsTextedAndItsCodeChecked() {
        val entry = common.PhoneNumberViewModel(repository)
        // The first number keeps the entry disabled and the second enables it.
        entry.onPhoneNumberChanged("044 123 45 67")
        assertFalse(entry.uiState.value.enabled)
        entry.onPhoneNumberChanged("079 765 43 21")
        assertTrue(entry.uiState.value.enabled)
        var saved = false
        runBlocking { entry.savePhoneNumberAndNavigate(entry.uiState.value.phoneNumber) { saved = true } }
        assertTrue(saved)

        val viewModel = ErrorViewModel(repository)
        // The entered "079 765 43 21" was saved as "+41797654321", which the new view model reads
        // back.
        assertEquals("+41797654321", viewModel.state.value.phoneNumber)
        var result: AccountCheckResult? = null
        // Only the error is awaited here, because result stays null for a code the check rejects.
        viewModel.verifyAccount({ result = it }, "12a45")
        idleUntil { viewModel.state.value.error != null }
        assertTrue(viewModel.state.value.error is VerificationError.BusinessError)
        viewModel.verifyAccount({ result = it }, "12345")
        idleUntil { result != null }
        assertEquals(AccountCheckResult.UNKNOWN, result)

        // The new number has no account: the attribute check sends the user on to onboarding.
        val attributes = common.RegistrationViewModel(repository)
        attributes.onPersonalDetailUpdated(PersonalDetail("Anna", "Muster", org.joda.time.LocalDate(1990, 5, 17), "CH", true))
        var next: String? = null
        attributes.confirmPersonalDetail({ next = "known" }, { next = "onboarding" })
        // Waits for either outcome so that a failure shows as a wrong or missing destination
        // instead of a timeout.
        idleUntil { next != null || attributes.state.value.error != null }
        assertEquals("onboarding", next)
    }

    @Test
    fun anUnreachableBackendShowsTheRequestError() {
        // Closed before the view model is created, so its first request fails.
        server.close()
        val viewModel = ErrorViewModel(repository)
        idleUntil { viewModel.state.value.error != null }
        assertTrue(viewModel.state.value.error is VerificationError.RequestError)

        // clearError resets the error back to null.
        viewModel.clearError()
        assertNull(viewModel.state.value.error)
    }
}
