/*
 * Runs the profile screen of RegisteredAccountDataActivity against a BackendServer. Before each
 * test, the server's customer is written through the issuer service and a phone number is stored
 * in the encrypted preferences. open() starts the activity and waits until the fragment shows the
 * customer's email, which marks the details as loaded. The tests cover showing the details and
 * saving them on back, a rejected email, leaving without changes, and the identification offered
 * from a name field. They also cover changing the phone number with a right or wrong SMS code, and
 * the error shown when the server is closed.
 */
package ch.melrivel.payment.injection.component

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.retrofit.model.PrivateCustomerRequestInfo
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.issuing.walletapp.model.PrivateCustomerResponse
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.ui.activities.identification.IdentificationActivity
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment
import ch.melrivel.payment.ui.activities.settings.profile.SettingsProfileFragment
import com.google.android.material.textfield.TextInputLayout
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import o.RegisteredAccountDataActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profile settings screen, started through the app's component, against the replacement server's customer. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {
    private val server = BackendServer.start(0)
    private lateinit var component: DaggerApplicationComponent

    @Before
    fun registeredCustomer() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        component = app.component() as DaggerApplicationComponent
        // Pointed at the server before any call below, so the customer update goes to this server.
        component.baseUrlResolver().customBaseUrl = server.url()
        // The profile's phone field is expected to show this stored number.
        component.security.encryptedPreferencesHolderProvider.get().preferences.edit()
            .putString("phone_number", "+41791234567").commit()
        // Writes the customer the screen will load; the tests compare the screen and the later
        // server state against these values.
        component.backend.issuerSmartphoneServiceProvider.get().updateSecurePrivateCustomer(PrivateCustomerRequestInfo(
            birthday = LocalDate.of(1985, 3, 14), city = "Bern", countryCode = "CH", email = "anna@example.com",
            firstName = "Anna", houseNr = "7", lastName = "Muster", nationality = "CH", poCode = "3011", street = "Marktgasse"))
        Unit
    }

    @After
    fun stop() = server.close()

    /**
     * The email field being filled is the sign that the details have arrived; returning earlier
     * would check an empty form.
     */
    private fun open(): Pair<RegisteredAccountDataActivity, SettingsProfileFragment> {
        val activity = Robolectric.buildActivity(RegisteredAccountDataActivity::class.java).setup().get()
        val fragment = activity.currentFragment as SettingsProfileFragment
        idleUntil { fragment.getEmail() == "anna@example.com" }
        return activity to fragment
    }

    /**
     * Lets each test reach the email TextInputLayout by id from the fragment's view.
     */
    private fun SettingsProfileFragment.emailInput() = requireView().findViewById<TextInputLayout>(R.id.emailInput)

    @Test
    fun theProfileShowsTheCustomersDetailsAndSavesANewEmailAddressOnBack() {
        val (activity, fragment) = open()
        assertEquals("Anna", fragment.getFirstName())
        assertEquals("Muster", fragment.getLastName())
        assertEquals("Marktgasse", fragment.getStreet())
        assertEquals("3011", fragment.getPostalCode())
        assertEquals("Bern", fragment.getCity())
        assertEquals("+41791234567", fragment.getPhoneNumber())
        // The form stands under the toolbar (the holders above it took all the height).
        assertTrue(fragment.getPersonalDetailsForm().firstNameInput.height > 0)
        // The fields below the screen's foot are reached by scrolling.
        val email = fragment.emailInput()
        // Asks the scrolling parent to bring the whole email field into view; true asks for an
        // immediate scroll rather than an animated one.
        email.requestRectangleOnScreen(android.graphics.Rect(0, 0, email.width, email.height), true)
        idleUntil { email.getGlobalVisibleRect(android.graphics.Rect()) }
        assertTrue(email.getGlobalVisibleRect(android.graphics.Rect()))

        fragment.emailInput().editText!!.setText("anna.muster@example.com")
        // Back is where a change gets saved.
        activity.onBackPressed()
        // The screen either starts another activity or finishes, so the wait stops on either
        // rather than hanging on one.
        idleUntil { shadowOf(activity).nextStartedActivity != null || activity.isFinishing }
        // Read from the server, which shows the save reached the backend.
        assertEquals("anna.muster@example.com", server.customerDetails().get("email").asString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anInvalidEmailAddressShowsItsErrorAndIsNotSaved() {
        val (activity, fragment) = open()
        fragment.emailInput().editText!!.setText("anna@")
        // The error is set as soon as the text changes, before any back press.
        assertEquals(activity.getString(R.string.pkapp_personalien_input_alert3_1), fragment.emailInput().error.toString())

        activity.onBackPressed()
        // Runs pending main-thread work, so a finish would already have happened if back had been
        // accepted.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        // The server still holds the email written in setup.
        assertEquals("anna@example.com", server.customerDetails().get("email").asString)
    }

    @Test
    fun withoutChangesBackLeavesTheScreenAndNoNumberChangeIsRequested() {
        val (activity, _) = open()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // No pending number on the server means no number change was sent.
        assertNull(server.pendingMobileNumber())
    }

    @Test
    fun enteringANameFieldOffersTheIdentificationPrefilledWithTheDetails() {
        val (activity, fragment) = open()
        val firstName = fragment.getPersonalDetailsForm().firstNameInput.editText!!
        // Calls the focus listener directly, because Robolectric does not move focus on its own;
        // gaining focus opens the dialog.
        firstName.onFocusChangeListener.onFocusChange(firstName, true)
        // Confirms the dialog through its first button.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialogButton0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IdentificationActivity::class.java.name, started.component!!.className)
        // The extras show that identification starts as a single screen and carries the loaded
        // customer details.
        assertTrue(started.getBooleanExtra("oneScreen", false))
        val details = started.getSerializableExtra("privateCustomerData") as PrivateCustomerResponse
        assertEquals("Muster", details.lastName)
        assertEquals("3011", details.poCode)
    }

    /** Changes the number on the profile screen and answers the SMS code dialog it opens. */
    private fun changeNumberTo(number: String): TokenDialogFragment {
        // The user touches the field to type, so the window is in touch mode. In Robolectric's keyboard mode each shown
        // content gave the (zero-height) phone field focus and the next layout took it away, which sent the number again.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // Touch mode is already on when the activity is built, so the first layouts run in it.
        val (_, fragment) = open()
        val field = fragment.phoneNumberInput.editText!!
        field.setText(number)
        // Leaving the field (Robolectric's window gives no focus to move) sends the number to the issuer.
        field.onFocusChangeListener.onFocusChange(field, false)
        // Once the number is sent, the verification step is added as a child fragment of the
        // profile fragment.
        idleUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        // single() fails if there is more than one child, for example if the number was sent
        // twice.
        val verification = fragment.childFragmentManager.fragments.single()
        var dialog: TokenDialogFragment? = null
        // The SMS code dialog is a child of the verification fragment. The wait also requires its
        // token field to be set, not only the dialog to be added.
        idleUntil {
            dialog = verification.childFragmentManager.findFragmentByTag(TokenDialogFragment::class.java.name) as TokenDialogFragment?
            dialog?.isAdded == true && dialog?.token != null
        }
        return dialog!!
    }

    @Test
    fun theSmsCodeTypedInTheDialogMakesTheNewNumberTheCustomers() {
        val dialog = changeNumberTo("+41797654321")
        // The server keeps the code it would send by SMS, so the test can type it.
        val code = server.mobileNumberCode()
        dialog.token.setText(code)
        // Waits for both the number confirmed on the server and the dialog's verified flag.
        idleUntil { server.mobileNumber() == "+41797654321" && dialog.verified }
        // What the server and the dialog hold tells a refused code from a confirmation that never came.
        assertEquals("code $code, now pending ${server.pendingMobileNumber()} with ${server.mobileNumberCode()}, " +
            "error ${dialog.dialog?.findViewById<TextInputLayout>(R.id.tokenInput)?.error}, added ${dialog.isAdded}",
            "+41797654321", server.mobileNumber())
        // Confirmation leaves no number pending.
        assertNull(server.pendingMobileNumber())
        assertTrue(dialog.verified)
        // After verification the dialog lets the user continue.
        assertTrue(dialog.continueButton.isEnabled)
    }

    @Test
    fun aWrongSmsCodeShowsTheErrorAndTheNumberStaysUnconfirmed() {
        val dialog = changeNumberTo("+41797654321")
        val before = server.mobileNumber()
        // Picks a code sure to differ from the server's: 22222 if the real code is 11111, else
        // 11111.
        dialog.token.setText(if (server.mobileNumberCode() == "11111") "22222" else "11111")
        val input = dialog.dialog!!.findViewById<TextInputLayout>(R.id.tokenInput)
        // Waits for the refusal to come back and be shown on the input.
        idleUntil { input.error != null }
        assertEquals(dialog.getString(R.string.pkapp_onb_mobilenr_verifizierung_06_1_check), input.error.toString())
        // The field stays enabled, so the user can type another code.
        assertTrue(dialog.token.isEnabled)
        assertFalse(dialog.verified)
        assertEquals(before, server.mobileNumber())
        // The old number is kept, and the new one stays pending.
        assertEquals("+41797654321", server.pendingMobileNumber())
    }

    @Test
    fun withoutTheIssuerTheScreenShowsTheCommunicationError() {
        // Closed before the activity starts, so the first load of the details fails.
        server.close()
        val activity = Robolectric.buildActivity(RegisteredAccountDataActivity::class.java).setup().get()
        val fragment = activity.currentFragment as SettingsProfileFragment
        val title = fragment.errorTitleMessageTextView
        // Waits until the error title has been filled in.
        idleUntil { title.text.isNotEmpty() }
        assertEquals(activity.getString(R.string.pkapp_commonLoaderCommunicationError_title_communicationError), title.text.toString())
    }
}
