package ch.melrivel.payment.ui.activities.bnpl

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.testing.waitFor
import ch.melrivel.payment.ui.activities.navigation.MoreMenuActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/**
 * Pay-later settings: the more menu's row opens them; they show the user's eligibility and
 * preference from the replacement server, and a changed preference reaches it.
 */
@RunWith(RobolectricTestRunner::class)
class BnplSettingsActivityTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    private fun waitFor(view: View, test: (SemanticsNode) -> Boolean) = waitFor { nodes(view, layout = true).firstOrNull(test) }

    private fun SemanticsNode.isSwitch(state: ToggleableState) =
        config.getOrNull(SemanticsProperties.TestTag) == "bnplSwitchTestTag" && config.getOrNull(SemanticsProperties.ToggleableState) == state

    private fun start(): BnplSettingsActivity = Robolectric.buildActivity(BnplSettingsActivity::class.java).setup().get()

    @Test
    fun theMoreMenuOpensPayLaterAndTheAllowedSwitchReachesTheBackend() {
        useServer(server)
        val menu = Robolectric.buildActivity(MoreMenuActivity::class.java).setup().get()
        generateSequence(waitFor(menu.window.decorView) { it.text().startsWith("Pay later") }) { it.parent }
            .first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BnplSettingsActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)

        val view = start().window.decorView
        val switch = waitFor(view) { it.isSwitch(ToggleableState.Off) && SemanticsProperties.Disabled !in it.config }
        val texts = nodes(view, layout = true).map { it.text() }
        assertTrue(texts.toString(), "Pay later at participating shops" in texts && "Open portal" !in texts)

        switch.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(view) { it.text() == "Open portal" }
        assertTrue(server.bnplEnabled())
        waitFor(view) { it.isSwitch(ToggleableState.On) }
    }

    @Test
    fun aRefusedSwitchShowsTheBackendsMessageAndItsRetryShowsAnUnderAgeCustomerNoSwitch() {
        useServer(server)
        val view = start().window.decorView
        val switch = waitFor(view) { it.isSwitch(ToggleableState.Off) && SemanticsProperties.Disabled !in it.config }

        // Meanwhile the customer is registered again, aged 16: the backend refuses to allow pay later.
        (URL(server.url() + "private/routing/v1/registerCustomer").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"phoneNumber":"+41791112233","birthday":"${LocalDate.now().minusYears(16)}"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        val retry = waitFor(view) { it.text() == "Try again" }
        assertTrue(nodes(view, layout = true).any { it.text() == "Pay later is not available for you." })
        assertFalse(server.bnplEnabled())

        // The retry loads again: the switch is off and disabled, with the hint.
        generateSequence(retry) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(view) { it.isSwitch(ToggleableState.Off) && SemanticsProperties.Disabled in it.config }
        waitFor(view) { it.text() == "Pay later is not available for you." }
        assertTrue(nodes(view, layout = true).none { it.text() == "Try again" })
    }
}
