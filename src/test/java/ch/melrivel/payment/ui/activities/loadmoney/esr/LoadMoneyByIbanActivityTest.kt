/*
 * Points the app component's base URL resolver at a local backend, builds LoadMoneyByIbanActivity
 * and works its Compose screen through semantics nodes found in the window's decor view. The data
 * checks start only once the IBAN node appears, so the server's reply has arrived. The e-mail flow
 * then clicks, types and sends through semantics actions. The result is read both from the e-mails
 * the server recorded and from the activity Robolectric saw started.
 */
package ch.melrivel.payment.ui.activities.loadmoney.esr

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.waitForNode
import o.ResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Loading by IBAN starts through the app's component, shows the account's IBAN, reference and the
 * recipient's address from the replacement server, and sends the QR bill to the e-mail address
 * typed on its e-mail step, then shows the result screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoadMoneyByIbanActivityTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    @Test
    fun theIbanShowsAndTheQrBillIsSentByEmail() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
        val activity = Robolectric.buildActivity(LoadMoneyByIbanActivity::class.java).setup().get()
        val view = activity.window.decorView
        waitForNode(view) { it.text() == "CH9300762011623852957" }
        val texts = nodes(view, layout = true).map { it.text() }
        // The reference is only checked to be all digits and the address by its start; the list of
        // texts is the failure message.
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d+")) } && texts.any { it.startsWith("Melrivel AG") })
        // The account number's label reads "IBAN" (it read "Iban").
        assertTrue(texts.toString(), "IBAN" in texts)

        waitForNode(view) { it.text() == "Send me a QR bill by e-mail" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Whatever node waitForNode finds first with a SetText action is taken as the e-mail
        // field.
        waitForNode(view) { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("anna@example.ch"))
        // The send button is taken only once it lacks the Disabled property, that is, after the
        // typed address was accepted.
        waitForNode(view) { it.text() == "Send QR bill" && SemanticsProperties.Disabled !in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil(100) { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(listOf("anna@example.ch"), server.esrEmails())
        // Unlike the peek above, nextStartedActivity takes the intent off the queue.
        assertEquals(ResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
