package app

import androidx.fragment.app.FragmentActivity
import ch.melrivel.payment.ui.activities.mobilemarketing.WalletContentMessage
import ch.melrivel.payment.ui.activities.mobilemarketing.details.MarketingDetailsFragment
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.WalletItem
import common.NavigationCoordinator
import o.Logger
import o.VisibilityAnimListener

/**
 * Moves between the stamp-card screens of [activity] (the name DefaultUIModule binds): a tapped
 * card opens the details fragment of its message type, as the coupons screen opens its details;
 * back leaves a shown details fragment, else the screen.
 */
class StampCardsCoordinatorPresenter(private val activity: FragmentActivity) : NavigationCoordinator.Presenter {

    override fun navigateBack() {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) fragmentManager.popBackStack() else activity.finish()
    }

    override fun onWalletItemClicked(item: WalletItem) {
        val fragment = MarketingDetailsFragment.newInstance(WalletContentMessage(item))
        // The type comes from the card's CMS content; without one no details fragment is made.
        if (fragment != null) {
            VisibilityAnimListener.showFragment(activity.supportFragmentManager, fragment)
        } else {
            Logger.log("UI", "DetailView could not be created due to null-fragment.")
        }
    }
}
