/*
 * Checks the merchant-connection registration started from a code typed on the payment-types page.
 * Each test builds PaymentTypesActivity, moves its pager to the manual-code page and types codes
 * into its field. Registration progress is read from the UOF registration manager, and payment
 * start from the payment service, both taken from the Dagger component after its base URL points
 * at the stub server. Property initializers and both init blocks run in declaration order, so the
 * activity is built, paged and idled before any test body. Outcome records every callback it gets,
 * in order, so one list shows exactly which callbacks fired.
 */
package ch.melrivel.payment.injection.component

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.CertificateValidity
import app.RegistrationDelegate
import app.RegistrationView
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import ch.melrivel.payment.ui.activities.payment.type.fragments.ManualCodePaymentTypeFragment
import ch.melrivel.payment.ui.activities.uof.UOFRegistrationActivity
import ch.melrivel.scheme.sdk.model.UofConnectionResponse
import ch.melrivel.scheme.sdk.model.UofRegistrationRequest
import ch.melrivel.scheme.sdk.model.UofRegistrationResponse
import ch.melrivel.walletapp.lib.commons.errors.ModuleError
import java.util.UUID
import o.RegistrationRequestHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A merchant-connection (UOF) registration: a merchant's code typed on the payment-types page reaches the
 * library's user-on-file module (app.UofRegistrationManager), which holds the registration (the registration
 * screen names its merchant) until it is cancelled through the walletapp HTTP stack (the replacement server
 * keeps the registration's state).
 */
@RunWith(RobolectricTestRunner::class)
class UofRegistrationTest {
    /**
     * Port 0 picks a free port for the stub server.
     */
    private val server = BackendServer.start(0)
    private val component = ApplicationProvider.getApplicationContext<MelrivelApplication>().component() as DaggerApplicationComponent

    /**
     * Runs before the manager and payment service are fetched below, so both use the stub's URL.
     */
    init {
        component.baseUrlResolver().customBaseUrl = server.url()
    }

    private val registrations = component.backend.uofRegistrationManagerProvider.get()
    private val payments = component.library.paymentServiceProvider.get()

    @After
    fun stop() = server.close()

    /**
     * Built anew for each test instance, after the base URL is set.
     */
    private val activity = Robolectric.buildActivity(PaymentTypesActivity::class.java).setup().get()
    /**
     * single() fails unless the activity holds exactly one manual-code page fragment.
     */
    private val page = activity.supportFragmentManager.fragments.filterIsInstance<ManualCodePaymentTypeFragment>().single()

    init {
        // The test selects page index 2 before typing, then idles so the page switch settles.
        activity.viewPager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Types and submits without idling, so callers must wait for the result themselves.
     */
    private fun enterCode(code: String) {
        page.codeInputField.editText!!.setText(code)
        page.codeButton.performClick()
    }

    /**
     * Implements both callback interfaces in one place. Errors are stored as their keys, and a
     * signed CSR as the word "signed".
     */
    private class Outcome : RegistrationDelegate, RegistrationView {
        val events = mutableListOf<Any>()
        override fun onResponse(registrationResponse: UofRegistrationResponse) { events += registrationResponse }
        override fun onError(error: ModuleError) { events += error.key }
        override fun onCsrSigned(uofIdentity: Any) { events += "signed" }
        override fun onRegistrationRequest(request: UofRegistrationRequest) { events += request }
        override fun onConnectionResponse(connection: UofConnectionResponse) { events += connection }
    }

    /**
     * Returns the manager's response only once it reports a registration in progress.
     */
    private fun registerFromCode(): UofRegistrationResponse {
        enterCode("uof=Bakery")
        idleUntil { registrations.hasRegistrationInProgress() }
        return registrations.registrationResponse
    }

    @Test
    fun aMerchantsCodeHoldsItsRegistrationUntilTheUserCancelsIt() {
        val registration = registerFromCode()
        assertEquals("Bakery", registration.merchantName)
        assertEquals("WAITING_AUTHORIZATION", server.uofRegistrationState(registration.orderUuid.toString()))
        // The page opens the registration screen, which names the merchant and offers to register or cancel.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(UOFRegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val screen = Robolectric.buildActivity(UOFRegistrationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).containsAll(listOf("Bakery", "Register", "Cancel")))

        // While it runs, no payment can start.
        enterCode("merchant=Florist&amount=8.00")
        // The refusal is shown on the field straight away, with no idling, and no payment info is
        // created.
        assertEquals("the operation cannot be completed while a user on file registration is in progress", page.codeInputField.error.toString())
        assertNull(payments.paymentInfo)

        val outcome = Outcome()
        // A successful cancellation hands the registration response itself to onResponse, with no
        // other event.
        registrations.cancelRegistration(outcome)
        idleUntil { outcome.events.isNotEmpty() }
        assertEquals(listOf<Any>(registration), outcome.events)
        assertEquals("CANCELED_BY_APP", server.uofRegistrationState(registration.orderUuid.toString()))
        assertFalse(registrations.hasRegistrationInProgress())

        // Once cancelled, the same code starts a payment normally.
        enterCode("merchant=Florist&amount=8.00")
        idleUntil { payments.paymentInfo != null }
        assertEquals("Florist", payments.paymentInfo?.merchantName)
    }

    @Test
    fun aRegistrationThatCannotBeSignedSentOrCancelled() {
        registerFromCode()
        val outcome = Outcome()
        // The validity simply reuses the creation and expiration dates of the registration in
        // progress.
        val validity = object : CertificateValidity {
            override fun getCreationDate() = registrations.registrationResponse.creationDate
            override fun getExpirationDate() = registrations.registrationResponse.expirationDate
        }
        // The security core that signs the request is not in the tree: the screen hears why, the registration stays.
        registrations.startCsrSigning(validity, activity, outcome)
        // The error arrives synchronously, since nothing is idled before the check.
        assertEquals(listOf<Any>("pkapp_twintlibrary_uofregistration_csrsigning_impossible"), outcome.events)
        assertTrue(registrations.hasRegistrationInProgress())

        // A cancellation the server refuses leaves the registration running.
        registrations.registrationResponse.orderUuid = UUID.randomUUID()
        val cancel = Outcome()
        registrations.cancelRegistration(cancel)
        idleUntil { cancel.events.isNotEmpty() }
        assertEquals(listOf<Any>("pkapp_twintlibrary_uofregistration_cancelation_error_registration_in_progress"), cancel.events)
        assertTrue(registrations.hasRegistrationInProgress())

        // The registration request's path table is empty in the tree: sending fails before anything is sent and
        // ends the registration.
        RegistrationRequestHandler(component.backend.walletBackendServiceProvider.get()).register(UofRegistrationRequest(), registrations)
        assertEquals("pkapp_twintlibrary_uofregistration_error_sendingregistration_failure", outcome.events.last())
        assertFalse(registrations.hasRegistrationInProgress())
        // With no registration left, a further cancel throws IllegalStateException instead of
        // calling back.
        assertTrue(runCatching { registrations.cancelRegistration(cancel) }.exceptionOrNull() is IllegalStateException)
    }
}
