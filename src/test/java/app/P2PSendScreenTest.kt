/*
 * Drives the P2P send screen under Robolectric against a backend stub, checking each tap by what
 * the stub recorded rather than only by what the screen shows. Each test points the app at the
 * stub with useServer, builds the activity, takes the form fragment out of its fragment container
 * and polls with idleUntil, because requests and fragment views finish later than the call that
 * starts them. Balance, P2P flag and started activities are compared before and after a step, so a
 * send that never reached the stub shows up as an unchanged balance.
 */
package app

import android.os.Looper
import android.view.View
import android.widget.Button
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.dataaccess.contacts.dto.ContactDetailsDto
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.confirmation.p2p.P2PResultActivity
import ch.melrivel.payment.ui.activities.onboarding.fragments.TokenDialogFragment
import ch.melrivel.payment.ui.activities.settings.TokenVerificationFragment
import ch.melrivel.payment.ui.activities.settings.p2p.P2PActivationFragment
import com.google.android.material.textfield.TextInputLayout
import o.GiftSendRequestFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * The P2P send screen starts through the app's component with its form; money sent to a picked
 * contact leaves the balance on the replacement server and the result screen opens (saying the money is held when the
 * contact is no customer). Sending
 * without a contact only tells what is missing; a send the backend refuses tells why.
 */
@RunWith(RobolectricTestRunner::class)
class P2PSendScreenTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own stub and no
     * balance or P2P state carries over from another test.
     */
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    /**
     * useServer runs before the activity is built, so the screen's first requests already go to
     * this stub; the cast throws if the container holds any other fragment.
     */
    private fun startForm(): Pair<P2PSendActivity, GiftSendRequestFragment> {
        useServer(server)
        val activity = Robolectric.buildActivity(P2PSendActivity::class.java).setup().get()
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as GiftSendRequestFragment
        // The view is read null-safely because the fragment may not have created it yet right
        // after setup().
        idleUntil { form.view?.findViewById<View>(R.id.sendButton)?.isShown == true }
        return activity to form
    }

    @Test
    fun sendsMoneyToTheChosenContact() {
        val (activity, form) = startForm()
        val send = form.requireView().findViewById<Button>(R.id.sendButton)
        assertEquals("Send", send.text.toString())
        assertEquals("Name or mobile number", form.requireView().findViewById<TextInputLayout>(R.id.contactInput).hint.toString())
        // The attachment buttons show an icon and say what they do (they were blank squares without a word).
        assertEquals("Take picture", form.requireView().findViewById<View>(R.id.takePicture_imageButton).contentDescription)

        // The amount field shows its prefix while it has focus; left empty, it is empty again (it read "CHF .00").
        form.amountEditText.requestFocus()
        // Focus reaches the field's prefix only after queued work runs, so this polls until the
        // text reads exactly the prefix.
        idleUntil(50) { form.amountEditText.text.toString() == "CHF " }
        assertEquals("CHF ", form.amountEditText.text.toString())
        // Moving focus away from an amount that holds only the prefix must leave it empty.
        form.messageEditText.requestFocus()
        assertEquals("", form.amountEditText.text.toString())

        // First attempt has an amount but no contact: after the looper goes idle the stub's
        // balance must be unchanged.
        val before = server.balance()
        form.amountEditText.setText("12.50")
        send.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, server.balance())

        form.presenter.onContactSelected(ContactDetailsDto("Anna", "+41791234567"))
        send.performClick()
        // BigDecimal equality also compares scale, so the stub must report the balance with the
        // same number of decimals; for example 100.00 minus 12.50 is 87.50, and 87.5 would fail
        // the check.
        idleUntil { server.balance() != before }
        assertEquals(before - BigDecimal("12.50"), server.balance())
        // The result screen starts only after the stub answers; peek leaves the intent queued so
        // the next line can still take it.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val result = shadowOf(activity).nextStartedActivity
        assertEquals(P2PResultActivity::class.java.name, result.component?.className)
        // Anna's number is no customer's: the backend holds the money until she registers.
        assertEquals("The money is reserved until the contact registers with the app.", result.getStringExtra("ResultActivityTitle"))
        // The picked contact stays selected on the form after a successful send.
        assertTrue(form.hasSelectedContact())
    }

    @Test
    fun aSendTheBackendRefusesTellsWhy() {
        val (activity, form) = startForm()
        val before = server.balance()
        form.presenter.onContactSelected(ContactDetailsDto("Anna", "+41791234567"))
        // One more than the balance, written without exponent notation by toPlainString, for
        // example 40.00 becomes 41.00.
        form.amountEditText.setText((before + BigDecimal.ONE).toPlainString())
        form.requireView().findViewById<Button>(R.id.sendButton).performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("The balance is too low."))
        assertEquals(before, server.balance())
        // A refused send must start no further screen; nextStartedActivity gives null when none
        // was started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withoutP2POnSendingStartsTheActivationFirst() {
        // Switched off before the screen starts, so the send has to go through activation first.
        server.disableP2P()
        val (activity, form) = startForm()
        val before = server.balance()
        form.presenter.onContactSelected(ContactDetailsDto("Anna", "+41791234567"))
        form.amountEditText.setText("5.00")
        form.requireView().findViewById<Button>(R.id.sendButton).performClick()
        var dialog: TokenDialogFragment? = null
        // Looked up again on every poll since the fragments are added asynchronously; single()
        // fails unless exactly one activation fragment exists.
        idleUntil {
            val verification = activity.supportFragmentManager.fragments.filterIsInstance<P2PActivationFragment>().single()
                .childFragmentManager.findFragmentByTag(TokenVerificationFragment.TAG)
            dialog = verification?.childFragmentManager?.findFragmentByTag(TokenDialogFragment::class.java.name) as TokenDialogFragment?
            dialog?.isAdded == true && dialog?.token != null
        }
        // No money moves while activation is still pending.
        assertEquals(before, server.balance())
        // The stub's own code is entered, so verification succeeds without a real SMS.
        dialog!!.token.setText(server.verificationCode())
        idleUntil { dialog!!.verified }
        dialog!!.continueButton.performClick()
        idleUntil { server.p2pEnabled() }
        assertTrue(server.p2pEnabled())
    }

    @Test
    fun aRecreatedSendScreenKeepsOneActivationStep() {
        useServer(server)
        val controller = Robolectric.buildActivity(P2PSendActivity::class.java).setup()
        // Recreating restores the fragments the manager held; adding the activation step again on
        // each create would leave two.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.filterIsInstance<P2PActivationFragment>().size)
    }

    @Test
    fun addGifOpensTheGifBrowser() {
        val (activity, form) = startForm()
        form.addGifButton.performClick()
        // The button starts the GIF browser with an intent that is taken from the queue here and
        // then used to build that screen.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GifBrowserActivity::class.java.name, next.component?.className)
        // It opens; its search stops at the GIF service's hidden addresses (o.GifService) and says so.
        Robolectric.buildActivity(GifBrowserActivity::class.java, next).setup()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
