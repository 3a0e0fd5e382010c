package ch.melrivel.payment.injection.component

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.nodes
import ch.melrivel.payment.testing.text
import ch.melrivel.payment.testing.texts
import ch.melrivel.payment.testing.waitFor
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

/**
 * The payment-type screen, started through the app's component: its pages as tabs, and the loyalty cards
 * overlay showing the cards kept in the library's TWL database (written there by an earlier start).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentTypesScreenTest {
    /** Stores the card "Coffee Club" through an earlier start, then opens the screen. */
    private fun startWithAStoredCard(): PaymentTypesActivity {
        val earlier = DaggerApplicationComponent.builder().create(ApplicationProvider.getApplicationContext<MelrivelApplication>()) as DaggerApplicationComponent
        runBlocking {
            earlier.library.loyaltySubscriptionDaoProvider.get().insertAll(listOf(LoyaltySubscriptionEntity(UUID.randomUUID(), "42", "Coffee Club",
                LoyaltyProgramBarcodeTypeInfo.EAN_13, LoyaltySubscriptionStatusInfo.ACTIVE, null, 0, LoyaltyProgramTitleThemeInfo.DARK, "#FF0000", true)))
        }
        earlier.library.twlDatabaseProvider.get().close()
        return Robolectric.buildActivity(PaymentTypesActivity::class.java).setup().get()
    }

    @Test
    fun thePagesShowAsTabsAndTheOverlayShowsTheStoredCards() {
        val activity = startWithAStoredCard()
        val tabs = (0 until activity.tabs.tabCount).map { activity.tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Beacon", "Scan QR code", "Code"), tabs)

        // The cards load on the database's own thread.
        idleUntil { "Coffee Club" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), "Coffee Club" in texts(activity.window.decorView))
    }

    @Test
    fun aTapOnTheDimmedBackgroundPutsTheEnlargedCardBackAndLiftsTheDimming() {
        val activity = startWithAStoredCard()
        activity.tabs.getTabAt(1)!!.select() // the QR code page, where the overlay shows
        fun tappable() = nodes(activity.window.decorView).filter { it.config.contains(SemanticsActions.OnClick) }
        val card = waitFor { tappable().firstOrNull { "Coffee Club" in it.text() } }
        val before = tappable().map { it.id }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        // The dimmed background: the new tappable node without a text or a description (the close icon has one).
        val dimmed = waitFor { tappable().firstOrNull { it.id !in before && it.text().isEmpty() && !it.config.contains(SemanticsProperties.ContentDescription) } }
        dimmed.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { tappable().none { it.id == dimmed.id } }
        assertTrue(tappable().none { it.id == dimmed.id })
    }
}
