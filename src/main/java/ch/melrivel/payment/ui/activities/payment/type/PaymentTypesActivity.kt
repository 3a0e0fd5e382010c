/*
 * Shows a swipeable set of payment-method pages with tabs, and a Compose loyalty-cards overlay
 * above them. The presenter is attached in onCreate and drives the view through showPages,
 * selectPage, showTabs and setOverlayVisible; the pager reports page changes back to it through
 * onPageSelected. Campaign responses, payment broadcasts, deep links and back navigation are first
 * handled by the base activity, and then this screen closes. pagerAdapter is only assigned in
 * showPages, so currentPage, the overlay's scan callbacks and onPaymentBroadcast all need pages to
 * have been shown first.
 */
package ch.melrivel.payment.ui.activities.payment.type

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.business.payment.dto.PaymentBroadcastDTO
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.activities.payment.type.fragments.BeaconPaymentTypeFragment
import ch.melrivel.payment.ui.activities.payment.type.fragments.QRCodePaymentTypeFragment
import ch.melrivel.payment.ui.components.ViewPagerWithLimitedSwipeInteraction
import ch.melrivel.payment.ui.components.enums.ViewPagerBehaviour
import ch.melrivel.scheme.sdk.model.CampaigningResponse
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import o.ContentLayout
import o.AnalyticsService
import o.LoyaltyCardsOverlayHost
import o.LoyaltyCardsOverlayViewModel
import o.Logger
import o.NavigationListener
import o.PaymentPages
import o.PaymentTypesContract

@ContentLayout(R.layout.activity_payment_type)
class PaymentTypesActivity : NavigationBaseActivity(), PaymentTypesContract.View,
    NavigationListener {

    /**
     * Looks up the fragment at the pager's current position; the unchecked cast throws if a page's
     * fragment does not implement PaymentPages.Page.
     */
    private fun currentPage() = pagerAdapter.getItem(viewPager.currentItem) as PaymentPages.Page

    @Inject
    lateinit var presenter: PaymentTypesContract.Presenter

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var loyaltyCardsOverlayViewModel: LoyaltyCardsOverlayViewModel

    @BindView(R.id.root_layout)
    lateinit var rootLayout: RelativeLayout

    @BindView(R.id.viewpager)
    lateinit var viewPager: ViewPagerWithLimitedSwipeInteraction

    @BindView(R.id.tabs)
    lateinit var tabs: TabLayout

    @BindView(R.id.composeLoyaltyCardsOverlay)
    lateinit var composeLayoutCardsOverlay: ComposeView

    private lateinit var pagerAdapter: PagesAdapter

    private var backEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug("UI", "PaymentTypesActivity.onCreate()")
        // Called before super.onCreate so the screen slides in from the bottom while the previous
        // screen stays in place.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)

        super.onCreate(savedInstanceState)
        // A saved bundle takes precedence over the launch extras, so a recreated activity resumes
        // from its own state.
        presenter.attach(this, savedInstanceState ?: intent.extras)

        // The overlay can pause and resume camera scanning only on the QR page; on any other page
        // the as? cast gives null and nothing is called.
        val onQrCodeStarted: () -> Unit = {
            ((currentPage() as? QRCodePaymentTypeFragment)?.presenter as PaymentPages.Presenter?)?.startScanning()
        }
        val onQrCodeStopped: () -> Unit = {
            ((currentPage() as? QRCodePaymentTypeFragment)?.presenter as PaymentPages.Presenter?)?.stopScanning()
        }

        // Disposes the composition when the view tree's lifecycle is destroyed, so the overlay
        // lives as long as the activity, not as long as the window attachment.
        composeLayoutCardsOverlay.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeLayoutCardsOverlay.setContent {
            LoyaltyCardsOverlayHost(
                loyaltyCardsOverlayViewModel,
                onQrCodeStarted,
                onQrCodeStopped
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Attaches again with the new extras so a relaunch that reaches this running instance is
        // handled with its new arguments.
        presenter.attach(this, intent.extras)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter writes into the same bundle that onCreate or onRestoreInstanceState later
        // hands back to it.
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter.restoreState(savedInstanceState)
    }

    override fun onNavigateBack() {
        super.onNavigateBack()
        finish()
    }

    override fun onTitleUpdated(title: String) {}

    override fun onCampaignResponse(campaigningResponse: CampaigningResponse) {
        super.onCampaignResponse(campaigningResponse)
        finish()
    }

    override fun onPaymentBroadcast(dto: PaymentBroadcastDTO) {
        super.onPaymentBroadcast(dto)
        // A broadcast may arrive after the screen started closing; returning here skips the pager
        // lookup, the transition and the second finish.
        if (isDestroyed || isFinishing) {
            return
        }
        (currentPage() as? BeaconPaymentTypeFragment)?.run {
            // The beacon presenter is reactivated only while its fragment is still attached to the
            // activity.
            if (isAdded) presenter.setActive(true)
        }
        overridePendingTransition(R.anim.fade_in, R.anim.stay)
        finish()
    }

    override fun onDeepLink(uri: Uri): Boolean {
        val handled = super.onDeepLink(uri)
        finish()
        return handled
    }

    override fun onLocationDisabled() {
        presenter.onLocationDisabled()
    }

    override fun onNoLocation() {
        super.onNoLocation()
        analyticsService.trackScreen("/payment/noLocation")
    }

    override fun onNoLocationNotAllowed() {
        super.onNoLocationNotAllowed()
        analyticsService.trackScreen("/payment/noLocationNotAllowed")
    }

    override fun onSearchFinished() {
        super.onLocationDisabled()
    }

    override fun onDismissed() {
        presenter.onDismissed()
        super.onDismissed()
    }

    override fun showPages(pages: List<PaymentTypesContract.Page>) {
        pagerAdapter = PagesAdapter(supportFragmentManager, pages)
        viewPager.adapter = pagerAdapter
        // Keeps every other page alive offscreen, so with three pages the limit is two and no page
        // fragment is torn down while swiping.
        viewPager.offscreenPageLimit = pagerAdapter.count - 1
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {}

            // Keeps the toolbar text and the activity title in step with the selected page before
            // the presenter is told about the change.
            override fun onPageSelected(position: Int) {
                pagerAdapter.getPageTitle(position).toString().let {
                    findViewById<TextView>(R.id.toolbarTitleText)?.text = it
                    title = it
                }

                presenter.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

        })
        // Creates one tab per adapter page from its title; the loop below swaps each tab's content
        // for an icon-and-text view.
        tabs.setupWithViewPager(viewPager)

        for (position in 0 until pagerAdapter.count) {
            pagerAdapter.pages[position].run {
                val customView =
                    layoutInflater.inflate(R.layout.component_tablayout_tab, null)
                (customView.findViewById<View>(R.id.tab_icon) as AppCompatImageView)
                    .setImageDrawable(AppCompatResources.getDrawable(this@PaymentTypesActivity, iconRes))
                (customView.findViewById<View>(R.id.tab_text) as TextView).text = title
                // A tab missing at this position leaves that page without the custom view.
                tabs.getTabAt(position)?.customView = customView
            }
        }

        // ViewPager does not report the initial page through onPageSelected, so the title is set
        // here for whichever page is current.
        pagerAdapter.getPageTitle(viewPager.currentItem).toString().run {
            findViewById<TextView>(R.id.toolbarTitleText)?.text = this
            title = this
        }
    }

    override fun selectPage(position: Int) {
        // Setting the current item to the page already shown fires no page-change callback, so the
        // presenter is told directly; otherwise the listener above informs it.
        if (position == viewPager.currentItem) {
            presenter.onPageSelected(position)
        } else {
            viewPager.currentItem = position
        }
    }

    override fun showTabs() {
        // Swiping between pages is fully enabled only from the point where the tabs become
        // visible.
        viewPager.setSwipeBehaviour(ViewPagerBehaviour.SWIPE_UNINHIBITED)
        tabs.visibility = View.VISIBLE
    }

    override fun setOverlayVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no space and receives no
        // touches.
        composeLayoutCardsOverlay.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getTrackingPath() = "/paymentType"

    override fun isCancellable() = true

    override fun isBackEnabled() = backEnabled

    /**
     * Serves the fragments already held by the page list instead of creating new ones; with
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the other pages
     * stay started.
     */
    class PagesAdapter(fragmentManager: FragmentManager, val pages: List<PaymentTypesContract.Page>) :
            FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int) = pages[position].fragment

        override fun getPageTitle(position: Int) = pages[position].title

        override fun getCount() = pages.size

    }

}
