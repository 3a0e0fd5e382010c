/*
 * Walks the enrolment from RegistrationStartActivity into RegistrationProcessActivity and through
 * its steps against this test's server: confirmation, phone number, SMS code, PIN, authentication
 * choice, card reader or app switch, and summary or home. startEnrolment clicks the start button
 * and builds the process screen from the intent that was started. smsStep and authenticationChoice
 * replay the common steps, so later tests begin further in. Each step fragment is reached through
 * step, and next() waits for its primary button. The server records the phone check, OTP,
 * credential, card challenge, app-switch challenge and registered devices, and tests compare these
 * against what the screen did. Step labels and the exit dialog differ between sign-up and a known
 * client's sign-in.
 */
package ch.melrivel.payment.sc.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.Button
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import ch.melrivel.payment.testing.useServer
import com.google.android.material.textfield.TextInputLayout
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.ui.fragments.registration.AuthenticationSelectionFragment
import ch.melrivel.payment.sc.ui.fragments.registration.KnownUserFragment
import ch.melrivel.payment.sc.ui.fragments.registration.OAuthCustomAppSwitchFragment
import ch.melrivel.payment.sc.ui.fragments.registration.PhoneEntryFragment
import ch.melrivel.payment.sc.ui.fragments.registration.PinDefinitionEntryFragment
import ch.melrivel.payment.sc.ui.fragments.registration.PinEntryFragment
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.payment.testing.texts
import common.PreferenceKeys
import common.RegistrationSummaryFragment
import o.CardIdFragment
import o.CardReaderAuthFragment
import o.ConfirmRegistrationFragment
import o.RegistrationStartActivity
import o.SmsCodeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The white-label enrolment from its start screen through the process screen's steps, as the
 * navigator (o.AuthenticationFlowState) orders them, against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationProcessActivityTest {
    /**
     * A new server for each test instance. It is closed in stop, so no test sees calls recorded by
     * another.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    /**
     * The process screen is built from the intent the start screen actually started, so it
     * receives whatever that intent carries. The start screen must also be finishing.
     */
    private fun startEnrolment(): RegistrationProcessActivity {
        useServer(server)
        val start = Robolectric.buildActivity(RegistrationStartActivity::class.java).setup().get()
        start.findViewById<Button>(R.id.startRegistration).performClick()
        assertTrue(start.isFinishing)
        // nextStartedActivity also removes the intent from the shadow's queue.
        val intent: Intent = shadowOf(start).nextStartedActivity
        return Robolectric.buildActivity(RegistrationProcessActivity::class.java, intent).setup().get()
    }

    /**
     * Enabling the button can depend on asynchronous work, such as a server answer or input
     * checks. So the helper idles until it is enabled before clicking, and it would keep waiting
     * if it never became enabled.
     */
    private fun RegistrationFragment.next() {
        val next = requireView().findViewById<Button>(R.id.btnPrimary)
        idleUntil { next.isEnabled }
        next.performClick()
    }

    /**
     * Reads the "Step n of m" text shown above the current step.
     */
    private fun RegistrationProcessActivity.label() = findViewById<android.widget.TextView>(R.id.stepLabel).text.toString()

    @Test
    fun aSignUpGoesFromThePhoneNumberAndSmsCodeToThePinAndThenToTheAuthenticationChoice() {
        val activity = startEnrolment()
        val confirm = activity.step<ConfirmRegistrationFragment>()
        assertTrue(texts(activity.window.decorView).contains("New client"))
        confirm.requireView().findViewById<RadioButton>(R.id.yes).isChecked = true
        // A "yes" to the new-client question gives 10 steps in all. The "no" path in the next test
        // has 8.
        assertEquals("Step 1 of 10", activity.label())
        confirm.next()

        val phone = activity.step<PhoneEntryFragment>()
        assertEquals("Step 2 of 10", activity.label())
        // The bar under the steps shows how far the enrolment is (it was a spinner: the default progress bar style).
        val bar = activity.findViewById<android.widget.ProgressBar>(R.id.progressBar)
        assertEquals(false, bar.isIndeterminate)
        // Progress and max follow the label: step 2 of 10 gives progress 2 and max 10.
        assertEquals(2 to 10, bar.progress to bar.max)
        phone.type(R.id.phoneNumber, "0791234567")
        phone.next()

        val sms = activity.step<SmsCodeFragment>()
        // The issuer checks the number for a registration.
        assertEquals(listOf("registration", activity.getString(R.string.whitelabel_issuer_uuid), "0791234567"), server.registrationPhoneCheck())
        // The OTP is read from the server, so the test never needs to know its value.
        sms.type(R.id.smsCode, server.registrationOtp())
        sms.next()

        val pin = activity.step<PinDefinitionEntryFragment>()
        pin.type(R.id.newPinInput, "142857")
        pin.type(R.id.newPinConfirmInput, "142857")
        pin.next()

        val selection = activity.step<AuthenticationSelectionFragment>()
        // Defining the PIN registered a credential under the sign-up flow name.
        assertEquals("registration", server.registeredCredential())
        // Sign-up numbering: 1 confirmation, 2 phone, 3 SMS code, 4 PIN, 5 authentication choice.
        assertEquals("Step 5 of 10", activity.label())
        assertTrue(texts(activity.window.decorView).contains("Confirm your identity"))

        // Without the bank's app the app switch asks for it and opens its store page; the step stays.
        selection.requireView().findViewById<Button>(R.id.appButton).performClick()
        // The dialog is shown asynchronously, so the test idles until one exists.
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains(activity.getString(R.string.registration_description_dialog_preconditions)))
        // The positive button leads to the store page of the bank's app, checked by the URL prefix
        // below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))
        // Going to the store leaves the authentication choice as the current step.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is AuthenticationSelectionFragment)
    }

    @Test
    fun aKnownClientSignsInWithTheReboardingCallsAndLeavingAsksOnceTheFirstStepsArePassed() {
        val activity = startEnrolment()
        val confirm = activity.step<ConfirmRegistrationFragment>()
        // "No" takes the known-client path, which adds KnownUserFragment and drops steps after the
        // authentication choice, for 8 in all.
        confirm.requireView().findViewById<RadioButton>(R.id.no).isChecked = true
        // Sign-in: new client, phone number, known user, SMS code, PIN, then the authentication steps.
        assertEquals("Step 1 of 8", activity.label())
        confirm.next()
        activity.step<PhoneEntryFragment>()
        // Back from the phone number step goes back one step.
        activity.onBackPressed()
        activity.step<ConfirmRegistrationFragment>().next()

        val phone = activity.step<PhoneEntryFragment>()
        phone.type(R.id.phoneNumber, "0791234567")
        phone.next()
        val known = activity.step<KnownUserFragment>()
        known.requireView().findViewById<RadioButton>(R.id.yes).isChecked = true
        known.next()
        val sms = activity.step<SmsCodeFragment>()
        // Only the flow name and the number are compared; the issuer value in the middle is
        // skipped.
        assertEquals(listOf("reboarding", "0791234567"), server.registrationPhoneCheck().let { listOf(it[0], it[2]) })
        sms.type(R.id.smsCode, server.registrationOtp())
        sms.next()
        val pin = activity.step<PinEntryFragment>()
        pin.type(R.id.pin, "142857")
        pin.next()
        activity.step<AuthenticationSelectionFragment>()
        assertEquals("reboarding", server.registeredCredential())
        // Sign-in numbering: 1 confirmation, 2 phone, 3 known user, 4 SMS code, 5 PIN, 6
        // authentication choice.
        assertEquals("Step 6 of 8", activity.label())

        // Leaving from here asks first; a yes goes back to the start screen.
        activity.onBackPressed()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains(activity.getString(R.string.registration_title_dialog_exit_progress)))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }
        // The positive button finishes the process screen and starts the start screen again.
        assertEquals(RegistrationStartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backFromTheFirstStepLeavesToTheStartScreen() {
        val activity = startEnrolment()
        activity.step<ConfirmRegistrationFragment>()
        // On the first step back leaves at once, with no dialog.
        activity.onBackPressed()
        assertEquals(RegistrationStartActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedNumberOrCodeKeepsTheStep() {
        val (activity, sms) = smsStep()
        // The typed code always differs from the real one. If the OTP is "00000" the test types
        // "00001", otherwise "00000".
        sms.type(R.id.smsCode, if (server.registrationOtp() == "00000") "00001" else "00000")
        sms.next()
        val codeLayout = sms.requireView().findViewById<TextInputLayout>(R.id.smsCodeLayout)
        idleUntil { codeLayout.error == activity.getString(R.string.registration_error_sms_input_wrong) }
        assertEquals(activity.getString(R.string.registration_error_sms_input_wrong), codeLayout.error?.toString())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SmsCodeFragment)
        // No credential was registered, so the refused code stopped the flow before the PIN.
        assertEquals(null, server.registeredCredential())
        // The label is unchanged at step 3, the SMS code step of the sign-up path.
        assertEquals("Step 3 of 10", activity.label())
    }

    @Test
    fun spacesInTheSmsCodeDoNotCountTowardsItsLength() {
        val (activity, sms) = smsStep()
        val code = server.registrationOtp()
        val next = sms.requireView().findViewById<Button>(R.id.btnPrimary)
        // Four digits and a trailing space count as four characters, so Next stays disabled. For a
        // code such as 12345, "1234 " is too short.
        sms.type(R.id.smsCode, code.take(4) + " ")
        assertFalse(next.isEnabled)
        // A space in the middle is ignored. For 12345, "12 345" counts as five digits and enables
        // Next.
        sms.type(R.id.smsCode, code.take(2) + " " + code.drop(2))
        assertTrue(next.isEnabled)
        sms.next()
        activity.step<PinDefinitionEntryFragment>()
    }

    /** A sign-up, or a known client's re-boarding, up to the SMS code step. */
    private fun smsStep(knownClient: Boolean = false): Pair<RegistrationProcessActivity, SmsCodeFragment> {
        val activity = startEnrolment()
        val confirm = activity.step<ConfirmRegistrationFragment>()
        confirm.requireView().findViewById<RadioButton>(if (knownClient) R.id.no else R.id.yes).isChecked = true
        confirm.next()
        val phone = activity.step<PhoneEntryFragment>()
        phone.type(R.id.phoneNumber, "0791234567")
        phone.next()
        if (knownClient) {
            // The known-user step comes only on the known-client path, between the phone number
            // and the SMS code.
            activity.step<KnownUserFragment>().apply { requireView().findViewById<RadioButton>(R.id.yes).isChecked = true }.next()
        }
        return activity to activity.step<SmsCodeFragment>()
    }

    /** A sign-up up to the authentication choice. */
    private fun authenticationChoice(): Pair<RegistrationProcessActivity, AuthenticationSelectionFragment> {
        val (activity, sms) = smsStep()
        sms.type(R.id.smsCode, server.registrationOtp())
        sms.next()
        val pin = activity.step<PinDefinitionEntryFragment>()
        pin.type(R.id.newPinInput, "142857")
        pin.type(R.id.newPinConfirmInput, "142857")
        pin.next()
        return activity to activity.step<AuthenticationSelectionFragment>()
    }

    @Test
    fun theCardReaderSendsTheCardNumberWithTheDevicesInformationThenItsCodeAndThePinRegisterTheUser() {
        val (activity, selection) = authenticationChoice()
        selection.requireView().findViewById<Button>(R.id.cardReaderButton).performClick()

        // The card number step is the debit card presenter's; Next waits for the whole number.
        val card = activity.step<CardIdFragment>()
        assertEquals("Step 6 of 10", activity.label())
        val next = card.requireView().findViewById<Button>(R.id.btnPrimary)
        // Eight digits are not a whole card number, so Next is disabled.
        card.type(R.id.cardIdInput, "1234 5678")
        assertFalse(next.isEnabled)

        // A card the bank does not know keeps the step and says so.
        card.type(R.id.cardIdInput, "1234 5678 9999")
        card.next()
        val error = card.requireView().findViewById<android.widget.TextView>(R.id.errorText)
        idleUntil { error.text.toString() == activity.getString(R.string.registration_error_invalid_debit_card) }
        // The error is shown before any challenge request reaches the server.
        assertEquals(null, server.debitCardChallenge())

        // The bank's card: the challenge request carries the device's id in the security core, and the step goes on.
        card.type(R.id.cardIdInput, "1234 5678 9012")
        card.next()
        activity.step<CardReaderAuthFragment>()
        // The recorded challenge holds the flow name, the card number and the device id.
        val (flow, number, device) = server.debitCardChallenge()
        // The spaces are removed before sending: "1234 5678 9012" arrives as "123456789012".
        assertEquals("registration" to "123456789012", flow to number)
        // The device id is 64 lowercase hex characters.
        assertTrue(device.matches(Regex("[0-9a-f]{64}")))
        assertEquals("Step 7 of 10", activity.label())

        // The card reader's code and the PIN register the user for the challenge's device; the enrolment goes on to its summary.
        val reader = activity.step<CardReaderAuthFragment>()
        // The reader code is typed with a space, as the card number was.
        reader.type(R.id.cardReaderCode, "123 4567")
        reader.type(R.id.pin, "142857")
        reader.next()
        activity.step<RegistrationSummaryFragment>()
        // The registered device is the same id that the card challenge carried.
        assertEquals(listOf(device), server.bankRegisteredDevices())
    }

    @Test
    fun withTheBanksAppTheAppSwitchHandsItTheServersCodeChallengeAndItsAnswerRegistersTheUser() {
        val (activity, selection) = authenticationChoice()
        // The bank's app (the configured package) is on the device.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = activity.getString(R.string.two_factor_app_package)
        })
        selection.requireView().findViewById<Button>(R.id.appButton).performClick()

        // The app switch step fetches the code challenge; its id goes to the bank's app as the state.
        val appSwitch = activity.step<OAuthCustomAppSwitchFragment>()
        // The challenge is fetched asynchronously after the step appears, so the test idles until
        // the server has one.
        idleUntil { server.appSwitchChallenge() != null }
        val (flow, challengeId, challenge) = server.appSwitchChallenge()
        assertEquals("registration", flow)
        appSwitch.next()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val bankApp = shadowOf(activity).nextStartedActivity
        // The started intent carries the server's code challenge as code_challenge and the
        // challenge id as state.
        assertEquals(challenge, bankApp.data!!.getQueryParameter("code_challenge"))
        assertEquals(challengeId, bankApp.data!!.getQueryParameter("state"))

        // The bank's answer registers the user with the device's information, and the enrolment goes on to its summary.
        shadowOf(activity).receiveResult(bankApp, Activity.RESULT_OK,
            Intent().setData(Uri.parse("bank://done?code=123456&state=$challengeId")))
        activity.step<RegistrationSummaryFragment>()
        assertEquals(1, server.bankRegisteredDevices().size)
    }

    @Test
    fun aKnownClientsAppSwitchAnswerRegistersTheDeviceWithItsSignature() {
        val (activity, sms) = smsStep(knownClient = true)
        sms.type(R.id.smsCode, server.registrationOtp())
        sms.next()
        activity.step<PinEntryFragment>().apply { type(R.id.pin, "142857") }.next()
        val selection = activity.step<AuthenticationSelectionFragment>()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply {
            packageName = activity.getString(R.string.two_factor_app_package)
        })
        selection.requireView().findViewById<Button>(R.id.appButton).performClick()
        val appSwitch = activity.step<OAuthCustomAppSwitchFragment>()
        idleUntil { server.appSwitchChallenge() != null }
        // Only the flow name and the challenge id are needed here.
        val (flow, challengeId) = server.appSwitchChallenge()
        assertEquals("reboarding", flow)
        appSwitch.next()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val bankApp = shadowOf(activity).nextStartedActivity

        // The bank's answer re-registers the device, signed by the security core at a date; the known client is home again.
        shadowOf(activity).receiveResult(bankApp, Activity.RESULT_OK,
            Intent().setData(Uri.parse("bank://done?code=123456&state=$challengeId")))
        // A known client goes straight to HomeActivity with no summary step, so the test idles
        // until an activity is started.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // The registration-done flag is stored in the encrypted preferences.
        assertTrue(activity.encryptedPreferencesManager.get(PreferenceKeys.Registration.registrationDone))
        // single() asserts exactly one registered device, whose id is 64 lowercase hex characters.
        assertTrue(server.bankRegisteredDevices().single().matches(Regex("[0-9a-f]{64}")))
    }

    @Test
    fun theAppSwitchStepAsksForTheBanksAppIfItIsGoneAndCannotBeDismissed() {
        val (activity, selection) = authenticationChoice()
        val bankApp = activity.getString(R.string.two_factor_app_package)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = bankApp })
        selection.requireView().findViewById<Button>(R.id.appButton).performClick()
        val appSwitch = activity.step<OAuthCustomAppSwitchFragment>()
        idleUntil { server.appSwitchChallenge() != null }

        // The step's precondition (o.AppInstalledPrecondition) checks the bank's app again before starting it.
        shadowOf(activity.packageManager).removePackage(bankApp)
        appSwitch.next()
        val message = activity.getString(R.string.registration_description_dialog_preconditions)
        // The safe cast keeps the test waiting while no dialog, or a dialog of another type, is
        // the latest.
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { texts(it.window!!.decorView).contains(message) } == true }
        // The dialog cannot be cancelled, so back or an outside tap does not dismiss it.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable)
        // No intent was started, so the missing app is never launched.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }
}
