/*
 * Runs the stamp-cards activity under Robolectric against a BackendServer started for each test
 * instance. The tests prepare the server's state first, through its HTTP statuses endpoint,
 * `collectStamps` or the third-party setting, then build the activity and wait for its list or
 * fragment. The server and setting state must be in place before the activity is built or resumed,
 * because the screen reads them as it starts.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.stampcards

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.MelrivelApplication
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.StampCardsOverviewFragment
import ch.melrivel.payment.ui.activities.settings.thirdpartyoffer.SettingsThirdPartyOfferActivity
import common.StampCardsAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The stamp-cards screen starts through the app's component on its overview, which shows the
 * activated stamp cards of the wallet on the replacement server with their stamps, or on the
 * marketplace's stamp cards still to activate. With third-party offers turned off it asks to turn
 * them on, opens their setting, and shows the cards once they are on.
 */
@RunWith(RobolectricTestRunner::class)
class StampCardsScreenTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    /**
     * The coupon is stored in the wallet too, so the single row below shows that non-stamp-card
     * items are left out.
     */
    @Test
    fun theOverviewShowsTheActivatedStampCards() {
        // The coffee card of the marketplace is activated, and three stamps collected on it; a coupon is only stored.
        OkHttpClient().newCall(
            Request.Builder().url(server.url() + "smartphone/service/v22/privateCustomers/messages/statuses")
                .put("""{"items":[{"messageTypeId":"coffee-card","status":"activateMarketplace"},{"messageTypeId":"bakery-croissant","status":"storeWallet"}]}"""
                    .toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
        // Adds three stamps to coffee-card on the server side; the counter below shows them as
        // "3/10", where 10 comes from the card as the server describes it.
        server.collectStamps("coffee-card", 3)
        useServer(server)
        val activity = Robolectric.buildActivity(StampCardsActivity::class.java).setup().get()
        // The `?: 0` covers the list view not yet inflated while the overview loads.
        idleUntil { (activity.findViewById<ViewGroup>(R.id.itemsRecyclerView)?.childCount ?: 0) > 0 }
        val list = activity.findViewById<ViewGroup>(R.id.itemsRecyclerView)
        // Exactly one row: only the activated stamp card is listed.
        assertEquals(1, list.childCount)
        assertEquals("3/10 stamps", list.getChildAt(0).findViewById<TextView>(R.id.stampCardCounter).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hintTextView).visibility)
        assertEquals("Stamp cards", activity.findViewById<TextView>(R.id.toolbarTitleText).text.toString())
    }

    @Test
    fun theCardsStillToActivateAreTheMarketplacesStampCards() {
        val app = ApplicationProvider.getApplicationContext<MelrivelApplication>()
        useServer(server)
        // The redirect extra opens the screen on the cards still to activate. That page uses
        // `recyclerView`, not the overview's `itemsRecyclerView`.
        val intent = Intent(app, StampCardsActivity::class.java)
            .putExtra(StampCardsActivity.EXTRA_REDIRECT, StampCardsActivity.REDIRECT_TO_AVAILABLE)
        val activity = Robolectric.buildActivity(StampCardsActivity::class.java, intent).setup().get()
        idleUntil { (activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        // The marketplace's coupons are not listed.
        val cards = (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as StampCardsAdapter).currentList
        // The ids must equal exactly ["coffee-card"], so a coupon from the marketplace in the list
        // would fail the test.
        assertEquals(listOf("coffee-card"), cards.map { it.item.id })
        assertEquals("Stamp cards", activity.title.toString())
    }

    @Test
    fun withoutThirdPartyOffersItAsksToTurnThemOn() {
        useServer(server)
        // The setting is turned off through its own activity's switch, so StampCardsActivity sees
        // it as the app stores it.
        Robolectric.buildActivity(SettingsThirdPartyOfferActivity::class.java).setup().get()
            .acceptThirdPartyOffersSwitch.isChecked = false

        val controller = Robolectric.buildActivity(StampCardsActivity::class.java).setup()
        val activity = controller.get()
        // No list view exists while offers are off; the page asking to turn them on shows instead.
        assertEquals(null, activity.findViewById<View>(R.id.itemsRecyclerView))
        activity.findViewById<Button>(R.id.goToThirdPartyButton).performClick()
        // nextStartedActivity takes the intent the button fired, and that intent is reused below
        // to open the setting.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsThirdPartyOfferActivity::class.java.name, settings.component?.className)

        Robolectric.buildActivity(SettingsThirdPartyOfferActivity::class.java, settings).setup().get()
            .acceptThirdPartyOffersSwitch.isChecked = true
        // Pausing and resuming makes the activity look at the setting again; without it the screen
        // would stay on the prompt.
        controller.pause().resume()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is StampCardsOverviewFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is StampCardsOverviewFragment)
    }
}
