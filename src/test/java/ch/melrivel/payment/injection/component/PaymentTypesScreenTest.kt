package ch.melrivel.payment.injection.component

import androidx.test.core.app.ApplicationProvider
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.texts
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
        idleUntil { "Coffee Club" in texts(activity.window.decorView) }
        assertTrue(texts(activity.window.decorView).toString(), "Coffee Club" in texts(activity.window.decorView))
    }
}
