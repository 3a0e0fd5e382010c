/*
 * Sends money from the send form, or splits an amount on the request screen, and checks the P2P
 * result screen that either flow opens. sendTo and splitWith point the app at the stub, fill the
 * form through its fragment's presenter, click send and wait until a started activity is recorded.
 * They then build P2PResultActivity from that intent and wait until it shows a known text. The
 * tests read the screen's Compose texts, the stored review counter, and the intents started by
 * invoking Compose click actions.
 */
package ch.melrivel.payment.ui.activities.confirmation.p2p

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import app.P2PSendActivity
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity
import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSplitFragment
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import o.GiftSendRequestFragment
import o.SettingKey
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Money sent from the P2P form opens the P2P result screen, started through the app's component:
 * it tells the money went out, to a number not in the address book offers to add the contact or
 * to close, and counts the operation towards the next in-app review. A split lists the
 * participants not registered with the app, each with an SMS invitation; a participant saved in
 * the address book from there is no longer offered to save.
 */
@RunWith(RobolectricTestRunner::class)
class P2PResultScreenTest {
    /**
     * A fresh stub per test instance, closed after each test.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    /** Sends 12.50 to the contact (a customer) on the send form and opens the result it asks for. */
    private fun sendTo(contact: ContactDetailsDto): P2PResultActivity {
        useServer(server)
        // Tells the stub about the contact's number before the form is built.
        server.otherCustomer(contact.phoneNumber)
        val form = Robolectric.buildActivity(P2PSendActivity::class.java).setup().get()
        val fragment = form.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as GiftSendRequestFragment
        // The send button being shown marks the form as loaded.
        idleUntil { fragment.view?.findViewById<View>(R.id.sendButton)?.isShown == true }
        // The contact is selected through the presenter rather than through a picker screen.
        fragment.presenter.onContactSelected(contact)
        fragment.amountEditText.setText("12.50")
        fragment.requireView().findViewById<Button>(R.id.sendButton).performClick()
        // peekNextStartedActivity waits without taking the intent from the queue; the next line
        // takes it.
        idleUntil { shadowOf(form).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(form).nextStartedActivity

        val activity = Robolectric.buildActivity(P2PResultActivity::class.java, intent).setup().get()
        // The "Close" text marks the result screen as composed.
        idleUntil { nodes(activity.window.decorView).any { it.text() == "Close" } }
        return activity
    }

    @Test
    fun aSendShowsItsResultAndOffersToAddTheContact() {
        val activity = sendTo(ContactDetailsDto("Anna", "+41791234567"))
        val nodes = nodes(activity.window.decorView)
        val texts = nodes.map { it.text() }
        assertTrue(texts.toString(), listOf(
            "12.50", "The money has been sent. The recipient gets a notification.", "Add contact", "Close"
        ).all { it in texts })
        val preferences = activity.encryptedPreferencesManager.preferences
        // One send in a fresh app makes the counter towards the next review 1.
        assertEquals(1, preferences.getInt(SettingKey.AmountOfP2PTransactionsSinceLastAskedForReview.key, 0))

        // The node with this text that also carries a click action; first() throws when there is
        // none.
        nodes.first { it.text() == "Add contact" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val addContact = shadowOf(activity).nextStartedActivity
        assertEquals(ContactsContract.Intents.Insert.ACTION, addContact.action)
        assertEquals("+41791234567", addContact.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        // Adding a contact also ends the result screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRecipientWithoutNameIsShownByNumber() {
        // An empty display name makes the screen show the phone number instead.
        val texts = nodes(sendTo(ContactDetailsDto("", "+41791234567")).window.decorView).map { it.text() }
        assertTrue(texts.toString(), "+41791234567" in texts)
    }

    /** Splits 30.00 with the contacts on the request screen's split page and opens the result it asks for. */
    private fun splitWith(vararg contacts: ContactDetailsDto): P2PResultActivity {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        useServer(server)
        // The request screen opens with the title "Dinner" and 30.00 to split.
        val form = Robolectric.buildActivity(P2PRequestActivity::class.java,
            P2PRequestActivity.newIntent(app, "Dinner", BigDecimal("30.00"))).setup().get()
        var split: P2PSplitFragment? = null
        idleUntil {
            // The split fragment counts as found only once it has a view, since its presenter and
            // requireView() are used next.
            split = form.supportFragmentManager.fragments.filterIsInstance<P2PSplitFragment>().firstOrNull()?.takeIf { it.view != null }
            split != null
        }
        contacts.forEach { split!!.presenter.onContactSelected(it) }
        split!!.requireView().findViewById<Button>(R.id.sendButton).performClick()
        idleUntil { shadowOf(form).peekNextStartedActivity() != null }

        val activity = Robolectric.buildActivity(P2PResultActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
        // The wait ends when the first contact's display name shows on the result screen.
        idleUntil { nodes(activity.window.decorView).any { it.text() == contacts.first().displayName } }
        return activity
    }

    @Test
    fun aSplitListsTheParticipantsToInviteBySms() {
        val activity = splitWith(ContactDetailsDto("Anna", "+41791234567"), ContactDetailsDto("Ben", "+41797654321"))
        val nodes = nodes(activity.window.decorView)
        val texts = nodes.map { it.text() }
        assertTrue(texts.toString(), listOf("30.00", "Request from", "Some participants are not registered with the app.", "Anna", "Ben")
            .all { it in texts })
        // One "Send SMS" button per unregistered participant: two here.
        assertEquals(2, texts.count { it == "Send SMS" })

        nodes.first { it.text() == "Send SMS" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The first button texts the first participant's number.
        assertEquals("smsto:+41791234567", sms.dataString)
    }

    @Test
    fun aParticipantSavedInTheAddressBookLosesItsSaveButton() {
        // Anna has the app.
        OkHttpClient().newCall(Request.Builder().url(server.url() + "private/routing/v1/registerCustomer")
            .post("""{"mobileNumber":"+41791234567"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // As a registered user, Anna gets no invitation, but a "Save contact" button is still
        // offered.
        val activity = splitWith(ContactDetailsDto("Anna", "+41791234567"))
        val texts = nodes(activity.window.decorView).map { it.text() }
        assertTrue(texts.toString(), listOf("Requests sent", "Anna", "Save contact").all { it in texts })

        nodes(activity.window.decorView).first { it.text() == "Save contact" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The insert screen is started for a result, so its request is read with its intent.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ContactsContract.Intents.Insert.ACTION, picker.intent.action)
        // Hands back a raw contact URI as if the contact had been saved.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/raw_contacts/7")))
        // The result is handled in the background; the wait ends once the save button is gone.
        idleUntil { nodes(activity.window.decorView).none { it.text() == "Save contact" } }
        val after = nodes(activity.window.decorView).map { it.text() }
        assertTrue(after.toString(), "Anna" in after && "Save contact" !in after)
    }
}
