package o

import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab

/** The coupons screen's coordinator view, as CouponsCoordinatorListener (its no-op stand-in) implements it. */
interface CouponsCoordinatorContract {
    interface CoordinatorView {
        fun openDetailView(marketingItemAndMessageWrapper: MarketingItemAndMessageWrapper<*, *>)

        fun openSettingsScreen()

        fun setListeners()

        fun setTitleFromCurrentFragment()

        fun showCouponsTabFragment(couponsTab: CouponsTab)
    }
}
