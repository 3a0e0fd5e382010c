/*
 * Starts ResultActivity with its extras and idles the main looper so the Compose content is
 * composed. It then finds semantics nodes by text and invokes their click actions directly. The
 * first test passes a title, amount, body, button text and an intent for the next screen, and
 * checks the started activity, RESULT_OK and finishing. The second passes only a title and button
 * text and clicks Learn more.
 */
package o

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.ui.activities.paymentexplanation.PaymentExplanationOverlayActivity
import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payment result screen, started through the app's component, shows the result its caller sends and its button goes on;
 * learn more leaves it for the payment explanation.
 */
@RunWith(RobolectricTestRunner::class)
class ResultActivityTest {
    @Test
    fun theResultIsShownAndItsButtonOpensTheNextScreen() {
        // Only a target: the test reads the class name of the started component.
        val next = Intent(ApplicationProvider.getApplicationContext(), SettingsImprintActivity::class.java)
        // The extra keys are plain strings and must match the ones ResultActivity reads. The
        // amount goes in as a BigDecimal.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ResultActivity::class.java)
            .putExtra("ResultActivityTitle", "Payment successful")
            .putExtra("ResultActivityAmount", BigDecimal("12.50"))
            .putExtra("ResultActivityBody", "Coffee Shop")
            .putExtra("ResultActivityButton", "Done")
            .putExtra("ResultActivityButtonStartActivityIntent", next)
        val activity = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        // Runs the work posted during setup before the nodes are read.
        shadowOf(Looper.getMainLooper()).idle()

        val nodes = nodes(activity.window.decorView)
        // Texts come from every node, so the failure message below lists what was on screen.
        val texts = nodes.map { it.text() }
        // The amount must show as 12.50, keeping both decimals. texts.toString() is the failure
        // message.
        assertTrue(texts.toString(), listOf("Payment successful", "12.50", "Coffee Shop").all { it in texts })

        // Filtering on OnClick passes over a text-only node with the same words, and invoking the
        // action stands in for a tap.
        nodes.first { it.text() == "Done" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idles again so the click's effects are applied before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SettingsImprintActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The button also sets RESULT_OK on its way out.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun learnMoreOpensThePaymentExplanation() {
        // No amount, body or next intent is given, yet Learn more is still found.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ResultActivity::class.java)
            .putExtra("ResultActivityTitle", "Payment successful")
            .putExtra("ResultActivityButton", "Done")
        val activity = Robolectric.buildActivity(ResultActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        nodes(activity.window.decorView).first { it.text() == "Learn more" && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PaymentExplanationOverlayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Leaving for the explanation also finishes the result screen.
        assertTrue(activity.isFinishing)
    }
}
