package ch.melrivel.payment.ui.activities.loadmoney.esr

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.injection.component.DaggerApplicationComponent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Loading by IBAN starts through the app's component and shows the account's IBAN, its reference
 * and the recipient's address from the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class LoadMoneyByIbanActivityTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    private fun nodes(view: View): List<SemanticsNode> =
        (if (view is ViewRootForTest) flatten(view.semanticsOwner.rootSemanticsNode) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { nodes(group.getChildAt(it)) } } ?: emptyList())

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: ""

    @Test
    fun theBankTransferDetailsShow() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        (app.component() as DaggerApplicationComponent).baseUrlResolver().customBaseUrl = server.url()
        val activity = Robolectric.buildActivity(LoadMoneyByIbanActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 15000
        while (nodes(activity.window.decorView).none { it.text() == "CH9300762011623852957" } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val texts = nodes(activity.window.decorView).map { it.text() }
        assertTrue(texts.toString(), "CH9300762011623852957" in texts && texts.any { it.matches(Regex("\\d+")) } &&
            texts.any { it.startsWith("Melrivel AG") })
    }
}
