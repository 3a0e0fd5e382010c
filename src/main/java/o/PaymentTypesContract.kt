package o

import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * The payment-types screen (a pager of the ways to pay: beacon, QR code, manual code) and its
 * presenter, which decides the pages and the selected one from the intent's extras or the saved
 * state.
 */
interface PaymentTypesContract {
    /** One pager page: its fragment and its tab's title and icon. */
    class Page(val fragment: Fragment, val title: CharSequence, @DrawableRes val iconRes: Int)

    interface View {
        fun showPages(pages: List<Page>)

        fun selectPage(position: Int)

        fun showTabs()

        fun setOverlayVisible(visible: Boolean)
    }

    interface Presenter {
        fun attach(view: View, extras: Bundle?)

        fun detach()

        fun saveState(outState: Bundle)

        fun restoreState(savedInstanceState: Bundle)

        fun onPageSelected(position: Int)

        fun onLocationDisabled()

        fun onDismissed()
    }
}
