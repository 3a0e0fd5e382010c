package ch.melrivel.payment.injection.component

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramBarcodeTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltyProgramTitleThemeInfo
import ch.melrivel.scheme.sdk.retrofit.model.LoyaltySubscriptionStatusInfo
import java.util.UUID
import kotlinx.coroutines.runBlocking
import o.LoyaltySubscriptionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The payment-type screen, started through the app's component: its pages as tabs, and the loyalty cards
 * overlay showing the cards kept in the library's TWL database (written there by an earlier start).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTypesScreenTest {
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun composeTexts(root: View) = views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { flatten(it.semanticsOwner.rootSemanticsNode) }
        .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }

    @Test
    fun thePagesShowAsTabsAndTheOverlayShowsTheStoredCards() {
        val earlier = DaggerApplicationComponent.builder().create(ApplicationProvider.getApplicationContext<MelrivelApplication>()) as DaggerApplicationComponent
        runBlocking {
            earlier.library.loyaltySubscriptionDaoProvider.get().insertAll(listOf(LoyaltySubscriptionEntity(UUID.randomUUID(), "42", "Coffee Club",
                LoyaltyProgramBarcodeTypeInfo.EAN_13, LoyaltySubscriptionStatusInfo.ACTIVE, null, 0, LoyaltyProgramTitleThemeInfo.DARK, "#FF0000", true)))
        }
        earlier.library.twlDatabaseProvider.get().close()

        val activity = Robolectric.buildActivity(PaymentTypesActivity::class.java).setup().get()
        val tabs = (0 until activity.tabs.tabCount).map { activity.tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Beacon", "Scan QR code", "Code"), tabs)

        // The cards load on the database's own thread.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("Coffee Club" in composeTexts(activity.window.decorView)) break
            Thread.sleep(100)
        }
        assertTrue(composeTexts(activity.window.decorView).toString(), "Coffee Club" in composeTexts(activity.window.decorView))
    }
}
