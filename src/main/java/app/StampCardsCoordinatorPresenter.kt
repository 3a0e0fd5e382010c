package app

import androidx.fragment.app.FragmentActivity
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketplaceContentMessage
import ch.melrivel.payment.ui.activities.mobilemarketing.WalletContentMessage
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingDetailsFragment
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.fragments.AvailableStampCardsFragment
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.MarketplaceItem
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import common.IntentFactory
import common.NavigationCoordinator
import common.StampCardsCoordinatorContract
import o.Logger
import o.VisibilityAnimListener

/**
 * Moves between the stamp-card screens of [activity] (the name DefaultUIModule binds): a tapped
 * card, activated or not, opens the details fragment of its message type, as the coupons screen
 * opens its details; back leaves a shown details fragment, else the screen; turning stamp cards on
 * opens the third-party offers setting.
 */
class StampCardsCoordinatorPresenter(private val activity: FragmentActivity) : NavigationCoordinator.Presenter,
    StampCardsCoordinatorContract.Presenter, ItemClickListener<MarketplaceItem> {

    override fun navigateBack() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else activity.finish()
    }

    override fun onWalletItemClicked(item: WalletItem) = showDetails(WalletContentMessage(item))

    /** The third-party offers setting opens, as the coupons screen opens it. */
    override fun turnOn() {
        activity.startActivity(IntentFactory.createIntent(activity, (activity as BaseActivity).activityRegistry.thirdPartyOffersActivityClass))
    }

    /** A card still to activate opens its details the same way. */
    override fun onItemClick(item: MarketplaceItem) = showDetails(MarketplaceContentMessage(item))

    /** The shown list of cards still to activate loads again. */
    override fun reload() {
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? AvailableStampCardsFragment)?.presenter?.refresh()
    }

    private fun showDetails(message: MarketingItemAndMessageWrapper<*, *>) {
        val fragment = MarketingDetailsFragment.newInstance(message)
        // The type comes from the card's CMS content; without one no details fragment is made.
        if (fragment != null) {
            VisibilityAnimListener.showFragment(activity.supportFragmentManager, fragment)
        } else {
            Logger.log("UI", "DetailView could not be created due to null-fragment.")
        }
    }
}
