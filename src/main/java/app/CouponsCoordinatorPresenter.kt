package app

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.fragments.CouponsTab
import common.CouponsContract
import common.CouponsCoordinator
import core.ToolbarHost

/**
 * The coupons screen's presenter (CouponsActivity) and its lists' coordinator: the screen opens on
 * the tab it was started for ("COUPONS_TAB", as AppLinkIntentFactory puts it), its title follows
 * the shown list, a tapped coupon opens its details, it reloads the list when the user comes back
 * from them, and the lists' "offers disabled" view leads to the offers setting.
 */
class CouponsCoordinatorPresenter : CouponsContract.CouponsPresenter, CouponsCoordinator.Presenter {
    private var view: CouponsContract.CouponsView? = null

    override fun attach(view: CouponsContract.CouponsView, intent: Intent, savedInstanceState: Bundle?) {
        this.view = view
        view.initViews()
        // A restored screen has its tab fragment back already.
        if (savedInstanceState == null) {
            view.showTab(intent.getSerializableExtra("COUPONS_TAB") as? CouponsTab)
        }
    }

    override fun onBackStackChanged() {
        val activity = view as? FragmentActivity ?: return
        // Back from a coupon's details to the list: it shows what changed there.
        if (activity.supportFragmentManager.backStackEntryCount == 0) {
            view?.refreshCurrentFragment()
        }
        updateToolbar()
    }

    override fun updateToolbar() {
        val activity = view as? FragmentActivity ?: return
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ToolbarHost ?: return
        val title = shown.toolBarTitle
        if (title > 0) {
            activity.setTitle(title)
            // The screen has no action bar: its toolbar's title view shows it.
            activity.findViewById<TextView>(R.id.toolbarTitleText)?.setText(title)
        }
    }

    override fun openSettings() {
        view?.openTargetActivity()
    }

    /**
     * The details fragment is the one the coupon's CMS type names; a coupon without CMS content
     * (UNDEF) has none, and the screen stays on the list.
     */
    override fun onItemSelected(wrapper: MarketingItemAndMessageWrapper<*, *>) {
        view?.showDetails(wrapper)
    }
}
