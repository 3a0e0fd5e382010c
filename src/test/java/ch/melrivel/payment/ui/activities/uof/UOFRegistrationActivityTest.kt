package ch.melrivel.payment.ui.activities.uof

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The merchant registration (UOF) screen starts through the app's component and offers to register or
 * cancel (both hand their task on through the hidden lookup o.ClassLookup, whose table is not in the tree).
 */
@RunWith(RobolectricTestRunner::class)
class UOFRegistrationActivityTest {
    private fun texts(view: View): List<String> =
        (if (view is ViewRootForTest) flatten(view.semanticsOwner.rootSemanticsNode) else emptyList<SemanticsNode>())
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } } +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    @Test
    fun theRegistrationScreenOffersToRegisterOrCancel() {
        val activity = Robolectric.buildActivity(UOFRegistrationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Register", "Cancel")))
    }
}
