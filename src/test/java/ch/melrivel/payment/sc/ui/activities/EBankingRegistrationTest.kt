/*
 * Drives the e-banking login step and the account selection that follows it inside
 * RegistrationProcessActivity, then checks what the screen shows and what the server recorded.
 * eBankingLogin points the app at this test's server, sets the activity's step list to login,
 * account selection and summary, sets the registration type, and then brings the activity up and
 * returns the login fragment. Each test types credentials, taps the primary button and reaches the
 * next fragment through step. server.bankRegisteredDevices() tells whether a device registration
 * reached the server.
 */
package ch.melrivel.payment.sc.ui.activities

import android.widget.Button
import android.widget.RadioButton
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.business.helpers.RegistrationType
import ch.melrivel.payment.sc.ui.fragments.registration.EBankingFragment
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import com.google.android.material.textfield.TextInputLayout
import common.RegistrationSummaryFragment
import o.AccountSelectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The e-banking login and its account selection in the process screen, against the replacement server. No
 * navigator in the tree lists these steps, so each test puts them where the authentication steps stand.
 */
@RunWith(RobolectricTestRunner::class)
class EBankingRegistrationTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own server and
     * none shares recorded calls with another.
     */
    private val server = BackendServer.start(0)

    /**
     * Runs after every test, pass or fail, so a test's server does not outlive it.
     */
    @After
    fun stop() = server.close()

    /**
     * The step list and registration type are assigned between create() and start(), so they are
     * in place before the activity is started, resumed and made visible. The default type is
     * SIGN_UP; the third test passes SIGN_IN.
     */
    private fun eBankingLogin(type: RegistrationType = RegistrationType.SIGN_UP): Pair<RegistrationProcessActivity, EBankingFragment> {
        // Called before the activity is built, so the activity starts against this test's server.
        useServer(server)
        val controller = Robolectric.buildActivity(RegistrationProcessActivity::class.java).create()
        controller.get().navigation.steps =
            mutableListOf(EBankingFragment::class.java, AccountSelectionFragment::class.java, RegistrationSummaryFragment::class.java)
        controller.get().navigation.registrationType = type
        controller.start().postCreate(null).resume().visible()
        // The fragment type comes from the declared return type, so step() is asked for an
        // EBankingFragment.
        return controller.get() to controller.get().step()
    }

    /**
     * btnPrimary is the Next button on every registration step used here.
     */
    private fun RegistrationFragment.nextButton() = requireView().findViewById<Button>(R.id.btnPrimary)

    @Test
    fun theBankLoginListsTheUsersAccountsAndChoosingOneRegistersTheDevice() {
        val (activity, login) = eBankingLogin()
        login.type(R.id.contractNumber, "12345678")
        login.type(R.id.password, "ebanking")
        login.nextButton().performClick()

        // The server answers the user's accounts at the bank; with two, none is chosen until one is tapped.
        val selection = activity.step<AccountSelectionFragment>()
        val shown = texts(activity.window.decorView)
        // Both accounts appear with their IBAN and label. That means the selection was built from
        // the server's answer and not from an empty list.
        assertTrue(shown.containsAll(listOf("CH93 0076 2011 6238 5295 7", "Private account", "CH56 0483 5012 3456 7800 9", "Savings account")))
        // Next stays disabled while no radio button is checked.
        assertFalse(selection.nextButton().isEnabled)
        val buttons = selection.requireView().findViewById<android.view.ViewGroup>(R.id.accountList)
        // Taps the radio button in the second row of the account list.
        buttons.getChildAt(1).findViewById<RadioButton>(R.id.radioButton).performClick()
        assertTrue(buttons.getChildAt(1).findViewById<RadioButton>(R.id.radioButton).isChecked)
        assertTrue(selection.nextButton().isEnabled)

        // The choice is sent with the device's information from the security core; the enrolment goes on to its summary.
        selection.nextButton().performClick()
        activity.step<RegistrationSummaryFragment>()
        // Exactly one device was registered. A second registration call would make this size 2.
        assertEquals(1, server.bankRegisteredDevices().size)
    }

    @Test
    fun aRefusedLoginKeepsTheStepAndNextWaitsForBothFields() {
        val (activity, login) = eBankingLogin()
        val next = login.nextButton()
        // With both fields empty, Next is disabled.
        assertFalse(next.isEnabled)
        login.type(R.id.contractNumber, "12345678")
        // One filled field is not enough: Next waits for the password as well.
        assertFalse(next.isEnabled)
        login.type(R.id.password, "wrong")
        // Any non-empty password enables Next; whether it is right is only decided by the server.
        assertTrue(next.isEnabled)
        next.performClick()

        val layout = login.requireView().findViewById<TextInputLayout>(R.id.contractNumberLayout)
        // The login answer arrives asynchronously, so the test idles until the error text appears
        // on the contract number layout.
        idleUntil { layout.error == activity.getString(R.string.registration_error_invalid_credentials) }
        assertEquals(activity.getString(R.string.registration_error_invalid_credentials), layout.error?.toString())
        // After the refusal Next stays disabled until a field is edited again.
        assertFalse(next.isEnabled)
        // The fragment container still holds the login step, so the refusal did not move the flow
        // forward.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is EBankingFragment)

        // Editing a field allows another try.
        login.type(R.id.password, "ebanking")
        // The corrected password re-enabled the button, and this click reaches account selection.
        next.performClick()
        activity.step<AccountSelectionFragment>()
    }

    @Test
    fun aKnownClientsLoginRegistersTheDeviceWithItsInformationAndGoesOn() {
        // SIGN_IN is passed in place of the default SIGN_UP.
        val (activity, login) = eBankingLogin(RegistrationType.SIGN_IN)
        login.type(R.id.contractNumber, "12345678")
        login.type(R.id.password, "ebanking")
        login.nextButton().performClick()
        activity.step<AccountSelectionFragment>()
        // For a known client the device is already registered once account selection shows, before
        // any account is chosen.
        assertEquals(1, server.bankRegisteredDevices().size)
    }
}
