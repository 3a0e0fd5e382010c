/*
 * Builds the registration presenter from a freshly built component, points its base URL at a
 * BackendServer, and attaches one object that plays every step view. Each callback is noted as a
 * word in results, and next() waits for the first word and removes it, so assertions take
 * callbacks in arrival order. The tests cover keeping the session type across a saved state,
 * refused inputs and an unreachable server. They also cover PIN registration, which is refused
 * before the SMS code is verified in the session and completes after.
 */
package ch.melrivel.payment.injection.component

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.sc.business.helpers.RegistrationType
import ch.melrivel.payment.testing.idleUntil
import common.PhoneNumberCallback
import common.RegistrationView
import o.RegistrationService
import o.SettingKey
import o.SmsCodeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The white-label enrolment's presenter as the app builds it, against the replacement server: the
 * phone number is checked with the configured issuer (which sends the SMS code), the code is
 * verified, each in the flow the session was started for.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationServiceTest {
    private val server = BackendServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
    /**
     * A fresh component from the builder rather than app.component(), so this test's presenter and
     * its base URL setting come from its own component.
     */
    private val component = DaggerApplicationComponent.builder().create(app) as DaggerApplicationComponent
    /**
     * Callback names in arrival order; next() consumes them one by one.
     */
    private val results = mutableListOf<String>()

    /** A step as the presenter sees it: the phone number and SMS code steps' callbacks, each noted. */
    private val step = object : RegistrationView, PhoneNumberCallback, SmsCodeView {
        override fun onStepCompleted() { results += "completed" }
        override fun onNetworkError() { results += "network" }
        override fun onTechnicalError() { results += "technical" }
        override fun onError(newMessage: Int) { results += "error" }
        override fun onErrorDialog(relationList: Int) { results += "dialog" }
        override fun onBlocked() { results += "blocked" }
        override fun onRegistrationTimeout() { results += "timeout" }
        override fun onMaintenance() { results += "maintenance" }
        override fun onProceed() { results += "proceed" }
        override fun onClosed() { results += "closed" }
        override fun onInvalidSmsCode() { results += "invalid code" }
    }

    /**
     * Sets the base URL before the presenter is built, so passing another url yields a presenter
     * that talks to that address.
     */
    private fun service(url: String = server.url()): RegistrationService {
        component.baseUrlResolver().customBaseUrl = url
        return WhitelabelRegistrationInjection.registrationService(component).also { it.attachView(step) }
    }

    private fun next(): String {
        idleUntil { results.isNotEmpty() }
        // Removing the head leaves later results for later calls; a result left unread would shift
        // every following assertion.
        return results.removeAt(0)
    }

    @After
    fun stop() = server.close()

    @Test
    fun aSignInUsesTheReboardingCallsAlsoAfterTheScreenIsRecreated() {
        val saved = Bundle()
        // The first presenter starts a SIGN_IN session and saves it into the bundle. The second
        // presenter is restored from that bundle, as happens when a screen is recreated.
        service().apply { startSession(RegistrationType.SIGN_IN) }.saveState(saved)
        val service = service()
        service.init(saved)
        service.submitPhoneNumber("0791234567")
        assertEquals("proceed", next())
        // The server notes which phone check it received; reboarding shows that the restored
        // session kept SIGN_IN.
        assertEquals("reboarding", server.registrationPhoneCheck()[0])

        service.resendSms("0791234567")
        assertEquals("completed", next())
    }

    @Test
    fun aRefusedNumberOrCodeIsTheStepsOwnErrorAndNoAnswerANetworkError() {
        val service = service()
        // This two-digit number is answered with onClosed.
        service.submitPhoneNumber("12")
        assertEquals("closed", next())

        service.submitPhoneNumber("0791234567")
        assertEquals("proceed", next())
        // Sends a code that differs from the server's OTP: 00001 if the OTP is 00000, else 00000.
        service.verifySmsCode(if (server.registrationOtp() == "00000") "00001" else "00000")
        assertEquals("invalid code", next())

        // Starting and then closing a server gives a URL where nothing listens, so the next call
        // cannot connect.
        val gone = BackendServer.start(0)
        val url = gone.url()
        gone.close()
        // verifySmsCode on a presenter pointed at that URL reports a network error.
        service(url).verifySmsCode("12345")
        assertEquals("network", next())
    }

    @Test
    fun thePinStepsRegisterTheDeviceOnlyOnceTheSmsCodeIsVerifiedInTheirFlow() {
        val service = service()
        service.startSession(RegistrationType.SIGN_UP)
        service.submitPhoneNumber("0791234567")
        assertEquals("proceed", next())
        // Before the SMS code is verified in this session, registering a PIN is refused with
        // onError.
        service.registerPin("142857")
        assertEquals("error", next())

        service.verifySmsCode(server.registrationOtp())
        assertEquals("completed", next())
        service.registerPin("142857")
        assertEquals("completed", next())
        // The server recorded the credential this registration used.
        assertEquals("registration", server.registeredCredential())
        // The PIN is kept by the security library's PIN manager, which marks it set.
        assertTrue(component.security.preferencesProvider.get().sharedPreferences.getBoolean(SettingKey.PinSet.key, false))

        // After a PIN reset with re-boarding the device kept by the reset is registered again with the new PIN.
        service.startSession(RegistrationType.SIGN_IN_WITH_PIN_RESET)
        service.submitPhoneNumber("0791234567")
        assertEquals("proceed", next())
        service.verifySmsCode(server.registrationOtp())
        assertEquals("completed", next())
        // With null for the two further arguments the call is refused; with both given it
        // completes, and the server records the first of them.
        service.registerWithNewPin("142857", null, null)
        assertEquals("error", next())
        service.registerWithNewPin("142857", "5f0c6d2e-8d1b-4a53-9a43-1f2d3c4b5a69", "secret")
        assertEquals("completed", next())
        assertEquals("5f0c6d2e-8d1b-4a53-9a43-1f2d3c4b5a69", server.registeredCredential())
    }
}
