package ch.melrivel.payment.ui.activities.navigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The more menu starts through the app's component, shows its rows with the account summary's
 * receive-money status from the replacement server, and a tapped row opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class MoreMenuActivityTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    private fun nodes(view: View): List<SemanticsNode> =
        (if (view is ViewRootForTest) flatten(view.semanticsOwner.rootSemanticsNode) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } } ?: emptyList())

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    @Test
    fun theRowsShowTheAccountAndOpenTheirScreens() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
        val activity = Robolectric.buildActivity(MoreMenuActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15000
        while (nodes(activity.window.decorView).none { it.text() == "Money Receive money: on" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val texts = nodes(activity.window.decorView).map { it.text() }
        assertTrue(texts.toString(), listOf("Money Receive money: on", "Automatic approval Small", "Imprint").all { it in texts })

        generateSequence(nodes(activity.window.decorView).first { it.text() == "Imprint" }) { it.parent }
            .first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SettingsImprintActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
