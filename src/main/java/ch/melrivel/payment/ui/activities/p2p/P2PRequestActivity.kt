/*
 * Screen with two tabs for requesting money and splitting an amount, built on the P2P settings
 * base activity and its activation fragment. A ViewPager2 with a two-page adapter holds the
 * request and split fragments, and a TabLayoutMediator labels the tabs. The screen starts on the
 * split page only when the intent asks for it, and hides the keyboard whenever the pager scrolls.
 * Back presses go to the current page first. newIntent builds the launch intent with a title, an
 * amount and the split-page flag.
 */
package ch.melrivel.payment.ui.activities.p2p

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSplitFragment
import ch.melrivel.payment.ui.components.listeners.OnBackPressHandleListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.KeyboardHelper
import o.P2PSendRequest as P2PRequestFragment
import o.ContentLayout
import common.TrackedScreen
import java.math.BigDecimal
import javax.inject.Inject

@ContentLayout(layoutId = R.layout.activity_p2p_request)
open class P2PRequestActivity : P2PChangeSettingsActivity(), TrackedScreen {
    @BindView(R.id.tabs)
    lateinit var tabs: TabLayout

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager2

    @Inject
    lateinit var keyboardHelper: KeyboardHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.pkapp_p2pRequestAndSplit_header_requestAndSplit)

        val adapter = RequestSplitPagerAdapter(this)
        viewPager.adapter = adapter
        // With only two pages, a limit of one keeps both fragments alive, so switching tabs does
        // not recreate a page's state.
        viewPager.offscreenPageLimit = 1
        // The tab labels must use the same position order as createFragment: 0 is request and 1 is
        // split. Any other position throws.
        TabLayoutMediator(tabs, viewPager) { tab, position ->
            tab.text = getString(
                when (position) {
                    0 -> R.string.pkapp_p2pRequestAndSplit_option_request
                    1 -> R.string.pkapp_p2pRequestAndSplit_option_splitAmount
                    else -> throw IllegalStateException()
                }
            )
        }.attach()

        // Only an explicit true opens the split page; a missing extra or a null intent leaves the
        // pager on request. The jump is not animated.
        if (intent?.getBooleanExtra(KEY_OPEN_ON_SPLIT_PAGE, false) == true) {
            viewPager.setCurrentItem(1, false)
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // onPageScrolled fires for every scroll frame, so the keyboard is hidden as soon
                // as a swipe starts, not when it ends.
                KeyboardHelper.hideKeyboard(currentFocus)
            }
        })
    }

    override fun onBackPressed() {
        // FragmentStateAdapter tags its pages "f" + item id
        val currentFragment = supportFragmentManager.findFragmentByTag("f" + viewPager.adapter?.getItemId(viewPager.currentItem))
        // Stops here only when the visible page implements the listener and reports that it
        // handled the back press. A missing page or a page without the listener falls through to
        // the default back behaviour.
        if ((currentFragment as? OnBackPressHandleListener)?.isBackPressHandled == true) return

        super.onBackPressed()
    }

    override val screenPath: String
        get() = "/p2pRequestAndSplit"

    override val isTracked: Boolean
        get() = true

    /**
     * Inner class, so it is tied to this activity instance; it creates the pages for positions 0
     * and 1.
     */
    inner class RequestSplitPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * Must match the two positions handled in createFragment and in the tab mediator.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> P2PRequestFragment()
                1 -> P2PSplitFragment()
                else -> throw IllegalStateException()
            }
        }

    }

    companion object {
        /**
         * These are the extra keys for the launch intent; KEY_OPEN_ON_SPLIT_PAGE is read in
         * onCreate.
         */
        val KEY_OPEN_ON_SPLIT_PAGE = "key_open_on_split_page"
        val KEY_TITLE = "key_title"
        val KEY_AMOUNT = "key_amount"

        /**
         * Always sets the split-page flag, so screens opened through this intent start on the
         * split tab. The amount is stored as a BigDecimal, which is serializable, and either value
         * may be null.
         */
        fun newIntent(context: Context, initialTitle: String?, amount: BigDecimal?): Intent {
            return Intent(context, P2PRequestActivity::class.java).apply {
                putExtra(KEY_OPEN_ON_SPLIT_PAGE, true)
                putExtra(KEY_TITLE, initialTitle)
                putExtra(KEY_AMOUNT, amount)
            }
        }
    }

}
