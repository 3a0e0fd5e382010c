package o

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * The payment-type screen: a tab per way of paying (PaymentTypePage), one fragment each.
 */
interface PaymentTypesContract {

    class Page(val fragment: Fragment, val title: String, @DrawableRes val iconRes: Int)

    interface View {
        fun showPages(pages: List<Page>)
        fun selectPage(position: Int)
        fun showTabs()
        fun setOverlayVisible(visible: Boolean)
    }

    interface Presenter {
        /** The state comes from the saved instance state or, at first, from the launch extras. */
        fun attach(view: View, state: Bundle?)
        fun detach()
        fun saveState(outState: Bundle)
        fun restoreState(savedInstanceState: Bundle)
        fun onPageSelected(position: Int)
        fun onLocationDisabled()
        fun onDismissed()
    }
}
