/*
 * Drives the LSV light registration through helpers that build on one another. bankList clears the
 * server's connection and opens the bank list; personalDetails picks the first partner bank and
 * fills the address; cardForm adds the e-mail and moves on to the card step; photo runs the card
 * capture screen for one side. Each test stops at the step it needs, and each helper waits until
 * its screen is ready before the next one acts. Every test gets its own backend, closed after it.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.camera.core.ImageCapture
import app.CardCaptureActivity
import app.ImageSaveCallback
import app.LoadMoneyOverviewScreen
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.loadmoney.accounts.LoadMoneyAccountsActivity
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationCardFormFragment
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationConditionsFragment
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationPersonalDetailsFragment
import kotlinx.coroutines.runBlocking
import o.LoadMoneyIntroActivity
import o.ResultActivity
import o.SdkRetrofitClient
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The LSV light registration, started through the app's component against the replacement server:
 * from the bank list, through the personal details, the bank card and the conditions, to the
 * registration in processing at the issuer.
 */
@RunWith(RobolectricTestRunner::class)
class LsvLightRegistrationActivityTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    /** The bank list, without a connection yet; its intro opens on top of it. */
    private fun bankList(): LoadMoneyAccountsActivity {
        useServer(server)
        // Deleted on the server itself, so the bank list opens without a connection.
        runBlocking { SdkRetrofitClient(baseUrl = server.url()).create(SmartphoneNetworkService::class.java).deleteLsv() }
        val accounts = Robolectric.buildActivity(LoadMoneyAccountsActivity::class.java).setup().get()
        // nextStartedActivity takes the intro's intent off the queue, so the next one read there
        // is the partner bank's.
        assertEquals(LoadMoneyIntroActivity::class.java.name, shadowOf(accounts).nextStartedActivity.component!!.className)
        return accounts
    }

    /** Chooses the partner bank and fills the personal details, up to the bank card step. */
    private fun personalDetails(): LsvLightRegistrationActivity {
        val accounts = bankList()
        val banks = accounts.partnerBanksView
        banks.measure(0, 0)
        // The RecyclerView is measured and laid out by hand; otherwise no view holder exists at
        // position 0 and the !! throws.
        banks.layout(0, 0, 1000, 1000)
        banks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.load_money_rl_list_item_partner_bank).performClick()
        val intent = shadowOf(accounts).nextStartedActivity
        // The intent the bank row started is handed on, so the registration gets whatever extras
        // the bank list put in it.
        val activity = Robolectric.buildActivity(LsvLightRegistrationActivity::class.java, intent).setup().get()
        val details = activity.supportFragmentManager.findFragmentById(R.id.lsv_light_fragment_container) as LsvLightRegistrationPersonalDetailsFragment
        // Waits until the layout is bound and the date of birth is filled before any field is
        // typed.
        idleUntil { details.view?.findViewById<TextView>(R.id.postalCode) != null && details.dateOfBirth?.isNotEmpty() == true }
        details.etFirstName.setText("Anna")
        details.etLastName.setText("Muster")
        details.etStreet.setText("Bahnhofstrasse")
        details.etStreetNumber.setText("1")
        details.etPostalCode.setText("8001")
        details.etCity.setText("Zurich")
        // The e-mail is left to the callers, which type a valid or an invalid one.
        return activity
    }

    /**
     * Types a valid e-mail, which must enable next, confirms the dialog that next opens, and waits
     * until the card form's continue button exists before returning the fragment.
     */
    private fun cardForm(activity: LsvLightRegistrationActivity): LsvLightRegistrationCardFormFragment {
        val details = activity.supportFragmentManager.findFragmentById(R.id.lsv_light_fragment_container) as LsvLightRegistrationPersonalDetailsFragment
        details.emailInput.editText!!.setText("anna@example.ch")
        assertTrue(details.buttonNext.isEnabled)
        details.buttonNext.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialogButton0).performClick()
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.lsv_light_fragment_container) as? LsvLightRegistrationCardFormFragment)?.view?.findViewById<TextView>(R.id.lsv_light_bt_card_form_continue) != null }
        return activity.supportFragmentManager.findFragmentById(R.id.lsv_light_fragment_container) as LsvLightRegistrationCardFormFragment
    }

    /**
     * Takes the side's photo on the card capture screen (the camera's part: its saved picture goes
     * to the screen's save callback), which tells the side to photograph, and hands it back.
     */
    private fun photo(fragment: LsvLightRegistrationCardFormFragment, side: TextView, instruction: String) {
        side.performClick()
        val activity = shadowOf(fragment.requireActivity())
        // The card form's request is taken off the queue and its intent starts
        // CardCaptureActivity, so that intent's extras choose the side named in the instruction.
        val request = activity.nextStartedActivityForResult.intent
        val capture = Robolectric.buildActivity(CardCaptureActivity::class.java, request).setup().get()
        assertEquals(instruction, capture.findViewById<TextView>(R.id.instructionText).text.toString())
        val file = File(capture.cacheDir, "capture.jpg")
        // A 40 by 30 JPEG is written to the capture's cache so that the callback gets an existing
        // file.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ImageSaveCallback(capture.camera, file).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
        // Runs what the callback posted to the main looper before the use-photo button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        capture.findViewById<Button>(R.id.btnUsePhoto).performClick()
        assertTrue(capture.isFinishing)
        // The capture's result code and intent are delivered to the card form's activity under the
        // original request.
        activity.receiveResult(request, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
    }

    @Test
    fun aRegistrationEndsInProcessingAtTheIssuerAndCanBeCancelledFromTheOverview() {
        val activity = personalDetails()
        val card = cardForm(activity)
        // Typed with spaces; the server later holds CH5604835012345678009, so the spaces are gone
        // by the time it is sent.
        card.ibanInput.editText!!.setText("CH56 0483 5012 3456 7800 9")
        photo(card, card.etCardFront, "Front of your card")
        photo(card, card.etCardBack, "Back of your card")
        assertTrue(card.btnContinue.isEnabled)
        card.btnContinue.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.lsv_light_fragment_container) is LsvLightRegistrationConditionsFragment }

        val conditions = activity.supportFragmentManager.findFragmentById(R.id.lsv_light_fragment_container) as LsvLightRegistrationConditionsFragment
        idleUntil { conditions.view?.findViewById<TextView>(R.id.lsv_light_conditions_checkbox_1) != null }
        assertEquals("I allow Partner Bank to debit my account by direct debit.", conditions.cbFirstCondition.text.toString())
        conditions.cbFirstCondition.isChecked = true
        // One condition alone leaves continue disabled; both are needed.
        assertFalse(conditions.btnContinue.isEnabled)
        conditions.cbSecondCondition.isChecked = true
        conditions.btnContinue.performClick()
        // Peeking leaves the intent queued for the assertion below to take.
        idleUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == ResultActivity::class.java.name }
        assertEquals(ResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("PROCESSING", server.lsvState())
        assertEquals("CH5604835012345678009", server.lsvIban())

        // In processing, it can be cancelled from the overview.
        val overview = Robolectric.buildActivity(LoadMoneyOverviewScreen::class.java).setup().get()
        // A registration in PROCESSING shows as In progress on the overview's row.
        idleUntil { overview.findViewById<TextView>(R.id.listRowDescription)?.text?.toString() == "In progress" }
        overview.findViewById<android.view.View>(R.id.bankConnectionOption).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialogButton0).performClick()
        // Confirming the dialog cancels the registration, which the server shows by having no LSV
        // state left.
        idleUntil { server.lsvState() == null }
        assertNull(server.lsvState())
    }

    @Test
    fun theDetailsNeedAValidEmail() {
        val details = personalDetails().supportFragmentManager.findFragmentById(R.id.lsv_light_fragment_container) as LsvLightRegistrationPersonalDetailsFragment
        details.emailInput.editText!!.setText("anna@")
        assertFalse(details.buttonNext.isEnabled)
        // Typing alone only disables next; the error appears once focus leaves the field, done
        // here by calling the handler with false.
        LsvLightRegistrationPersonalDetailsFragment.onEmailFocusChanged(details, false)
        assertTrue(details.emailInput.error?.isNotEmpty() == true)
    }

    @Test
    fun theCardFormNeedsBothPhotosAndAnIbanWithRightCheckDigits() {
        val activity = personalDetails()
        val card = cardForm(activity)
        // Differs from the valid IBAN typed below only in its last digit, so continue stays
        // disabled even with both photos taken.
        card.ibanInput.editText!!.setText("CH56 0483 5012 3456 7800 8")
        photo(card, card.etCardFront, "Front of your card")
        photo(card, card.etCardBack, "Back of your card")
        assertFalse(card.btnContinue.isEnabled)
        card.ibanInput.editText!!.setText("CH56 0483 5012 3456 7800 9")
        assertTrue(card.btnContinue.isEnabled)
        // Deleting the back photo disables continue again, so a valid IBAN and both photos are all
        // needed.
        card.btnDeletePhotoBack.performClick()
        assertFalse(card.btnContinue.isEnabled)
    }

    @Test
    fun theCardCaptureStartedWithoutExtrasAsksForTheCardFront() {
        // Built without intent extras, so the instruction comes from the screen's default side.
        val capture = Robolectric.buildActivity(CardCaptureActivity::class.java).setup().get()
        assertEquals("Front of your card", capture.findViewById<TextView>(R.id.instructionText).text.toString())
    }

    /** Back steps through the registration's steps; at the first it goes back to the bank list. */
    @Test
    fun backStepsToThePersonalDetailsAndThenToTheBankList() {
        val activity = personalDetails()
        cardForm(activity)
        activity.onBackPressed()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.lsv_light_fragment_container) is LsvLightRegistrationPersonalDetailsFragment)
        activity.onBackPressed()
        assertEquals(LoadMoneyAccountsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anIbanTheIssuerRefusesShowsItsErrorAndStaysOnTheCardForm() {
        val activity = personalDetails()
        val card = cardForm(activity)
        // Right check digits, but too short for an account.
        card.ibanInput.editText!!.setText("CH86 1234")
        photo(card, card.etCardFront, "Front of your card")
        photo(card, card.etCardBack, "Back of your card")
        // The error is waited for rather than read at once, since it comes back with the issuer's
        // refusal; meanwhile the card form stays the current fragment.
        card.btnContinue.performClick()
        idleUntil { card.ibanInput.error != null }
        assertEquals("The IBAN is not valid.", card.ibanInput.error.toString())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.lsv_light_fragment_container) is LsvLightRegistrationCardFormFragment)
    }
}
