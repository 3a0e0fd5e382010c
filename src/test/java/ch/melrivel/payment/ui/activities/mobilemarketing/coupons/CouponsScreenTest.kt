/*
 * Runs the coupons activity under Robolectric against a BackendServer started for each test
 * instance. `start` points the app at the server before building the activity. `available` finds
 * the tab fragment's available-coupons child, and `rows` waits for its adapter list to reach a
 * given size. One test swipes a coupon over to the activated tab. The other changes a coupon on
 * the server between two refreshes and checks that the second refresh shows that change.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.coupons

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ch.bcv.melrivel.backendstub.BackendServer
import ch.melrivel.payment.R
import ch.melrivel.payment.testing.idleUntil
import ch.melrivel.payment.testing.useServer
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.ActivatedCouponsFragment
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.AvailableCouponsFragment
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTabFragment
import ch.melrivel.scheme.sdk.model.SASMessageStatus
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.MessageStatusSASUpdateDataInfo
import ch.melrivel.scheme.sdk.retrofit.model.SASMessagePlayoutScreenInfo
import ch.melrivel.scheme.sdk.retrofit.model.SASMessageStatusActionInfo
import ch.melrivel.scheme.sdk.retrofit.model.SASMessagesUpdateRequestInfo
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketingItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import common.CouponsAdapter
import kotlinx.coroutines.runBlocking
import o.SasMessageParser
import o.SdkRetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The coupons screen starts through the app's component on the marketplace's coupons from the
 * replacement server (the stamp card among its offers is left out); a swiped coupon is activated
 * and shows on the activated tab.
 */
@RunWith(RobolectricTestRunner::class)
class CouponsScreenTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.close()

    /**
     * Waits until the CouponsAdapter's current list holds exactly `count` items, then returns that
     * list. The nullable cast covers a RecyclerView without an adapter yet; an adapter of another
     * type fails the cast.
     */
    private fun rows(list: RecyclerView, count: Int): List<*> {
        idleUntil { (list.adapter as CouponsAdapter<*>?)?.currentList?.size == count }
        return (list.adapter as CouponsAdapter<*>).currentList
    }

    private fun start(): CouponsActivity {
        // The server must be in use before the activity is built, or its first load would go
        // elsewhere.
        useServer(server)
        return Robolectric.buildActivity(CouponsActivity::class.java).setup().get()
    }

    /**
     * single() throws if the tab holder has no AvailableCouponsFragment or more than one.
     */
    private fun available(tabs: CouponsTabFragment) =
        tabs.childFragmentManager.fragments.filterIsInstance<AvailableCouponsFragment>().single()

    @Test
    fun aSwipedCouponMovesToTheActivatedTab() {
        val activity = start()
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CouponsTabFragment
        val available = available(tabs)
        val availableList = available.requireView().findViewById<RecyclerView>(R.id.couponsList)
        // The order is part of the check: position 0 below is bakery-croissant.
        assertEquals(listOf("bakery-croissant", "melrivel-welcome"), rows(availableList, 2).map { (it as MarketingItem).id })
        assertEquals("Coupons", activity.title.toString())
        assertEquals("Coupons", activity.findViewById<TextView>(R.id.toolbarTitleText).text.toString())

        // Calls the presenter's swipe handler directly with the row's holder instead of simulating
        // a gesture; position 0 must already be bound, which the wait in `rows` ensures.
        available.presenter.onCouponSwiped(availableList.findViewHolderForAdapterPosition(0) as CouponsListItemViewHolder<*>)
        assertEquals(1, rows(availableList, 1).size)
        // Switching the pager to page 1 shows the activated tab; the activity title is expected to
        // follow, as checked at the end.
        tabs.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        val activated = tabs.childFragmentManager.fragments.filterIsInstance<ActivatedCouponsFragment>().single()
        val coupon = rows(activated.requireView().findViewById(R.id.couponsList), 1).single() as WalletItem
        // parseCoupon maps the wallet item back to its marketplace message type, which shows that
        // the swiped bakery-croissant is the one activated.
        assertEquals("bakery-croissant", SasMessageParser.parseCoupon(coupon).messageTypeId)
        assertEquals(SASMessageStatus.ACTIVATED, coupon.status)
        assertEquals("Activated coupons", activity.title.toString())
    }

    @Test
    fun aRefreshAskedWhileTheListLoadsShowsWhatChangedMeanwhile() {
        val activity = start()
        val available = available(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as CouponsTabFragment)
        val list = available.requireView().findViewById<RecyclerView>(R.id.couponsList)
        assertEquals(2, rows(list, 2).size)

        // The user pulls to refresh; that load's answer comes back (not yet shown) before a coupon is activated elsewhere.
        val path = "/smartphone/service/v22/privateCustomers/messages/marketplace"
        // The call count before the refresh is the baseline: the wait below needs exactly one more
        // marketplace call.
        val loads = server.calls(path)
        available.onRefresh()
        // The load may start only as the main looper runs; once the server has answered it, the answer waits on the looper.
        idleUntil { server.calls(path) > loads }
        assertEquals(loads + 1, server.calls(path))
        // runBlocking is used because the service call is a suspend function. The activation goes
        // straight to the server, so the screen's pending answer still lists two coupons.
        runBlocking {
            SdkRetrofitClient(baseUrl = server.url()).create(SmartphoneNetworkService::class.java).updateMessageStatusesViaSAS(
                SASMessagesUpdateRequestInfo(listOf(MessageStatusSASUpdateDataInfo("bakery-croissant",
                    SASMessageStatusActionInfo.activateMarketplace, screen = SASMessagePlayoutScreenInfo.marketplace))))
        }
        // This second refresh comes while the first answer is still waiting on the looper; the
        // list must end with the server's current state (only melrivel-welcome), not the older
        // answer.
        available.onRefresh()
        assertEquals(listOf("melrivel-welcome"), rows(list, 1).map { (it as MarketingItem).id })
    }
}
