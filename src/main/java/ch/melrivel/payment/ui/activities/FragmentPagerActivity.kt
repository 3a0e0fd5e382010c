/*
 * Runs a step-by-step flow on a ViewPager2 whose pages come from navigationItems, with swiping
 * turned off so onContinue moves forward and onBackPressed moves back. Subclasses bind viewPager
 * and fill the list in initViews, which onCreate calls before the adapter is attached. Each page's
 * id comes from its fragment class name, so the adapter keeps one fragment per class even when
 * replaceItems edits the list. After each page change, onPageSettled is posted to the injected
 * handler, and continuing from the last page calls newSession.
 */
package ch.melrivel.payment.ui.activities

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import ch.melrivel.payment.ui.components.NavigationalFragment
import ch.melrivel.payment.ui.components.listeners.OnBackPressHandleListener
import ch.melrivel.payment.ui.components.listeners.OnContinueListener
import javax.inject.Inject
import kotlin.reflect.KClass
import o.Logger

/**
 * Implements basic fragment pager logic.
 */
abstract class FragmentPagerActivity : NavigationBaseActivity(), OnContinueListener {
    /**
     * Represents a single page including the fragment implementation.
     */
    data class Item(val fragmentClass: KClass<out NavigationalFragment>, val step: Int, val provider: () -> NavigationalFragment)

    /**
     * Posting delays onPageSettled until after the pager's own selection callback has returned.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Logger.log("business", "onPageSelected: $position")
            handler.post {
                onPageSettled()
            }
        }
    }
    /**
     * Each page is identified by its class, and lookups here return the first match.
     */
    protected val navigationItems = ArrayList<Item>()
    private lateinit var pagerAdapter: PagerAdapter

    @Inject
    lateinit var handler: Handler

    /** inited in [initViews] */
    @BindView(R.id.fragmentContainer)
    protected lateinit var viewPager: ViewPager2

    /**
     * @return The fragment of the currently selected page.
     */
    protected fun currentFragment(): Fragment? {
        // FragmentStateAdapter tags each fragment "f" plus its item id, so this rebuilds the id
        // from getItemId to find the live fragment.
        val fragmentId = navigationItems[viewPager.currentItem].fragmentClass.qualifiedName.hashCode()//fixme not nice, check for potential crash
        return supportFragmentManager.findFragmentByTag("f$fragmentId")
    }

    protected abstract fun newSession()
    protected abstract fun onPageSettled()
    protected abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        viewPager.isUserInputEnabled = false // deactivate swipe
        pagerAdapter = PagerAdapter(this)
        viewPager.adapter = pagerAdapter
        // Keeps one neighbouring page on each side created and alive.
        viewPager.offscreenPageLimit = 1
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        releaseResources()
    }

    protected inner class PagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return navigationItems.size
        }

        override fun createFragment(position: Int): Fragment {
            return navigationItems[position].provider()
        }

        /**
         * Because ids follow the class, a page whose class survives replaceItems keeps its
         * fragment and state, and containsItem lets the adapter drop fragments whose class was
         * removed.
         */
        override fun getItemId(position: Int): Long {
            return navigationItems[position].fragmentClass.qualifiedName.hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return navigationItems.find { it.fragmentClass.qualifiedName.hashCode().toLong() == itemId } != null
        }
    }

    /**
     * True on the last page, and also with an empty list, where page 0 is at least -1.
     */
    val isReady: Boolean
        get() = viewPager.currentItem >= navigationItems.size - 1

    override fun onBackPressed() {
        // If the current fragment reports that it handled back itself, nothing else happens.
        currentFragment()
            .let { it as? OnBackPressHandleListener }
            ?.takeIf { it.isBackPressHandled }
            ?.let { return }

        Logger.log("business", "onBackPressed: ${viewPager.currentItem}/${navigationItems.size}")
        if (viewPager.currentItem == 0) {
            super.onBackPressed()
        } else if (viewPager.currentItem > 0) {
            viewPager.currentItem = viewPager.currentItem - 1
        }
    }

    override fun onContinue() {
        Logger.log("business", "onContinue: ${viewPager.currentItem}/${navigationItems.size}")
        // With three items, continuing on page 1 moves to page 2, while continuing on page 2 calls
        // newSession instead.
        if (isReady) {
            newSession()
        } else if (viewPager.currentItem < navigationItems.size - 1) {
            viewPager.currentItem = viewPager.currentItem + 1
        }
    }

    override fun onCancel() {
        /* NOP */
    }

    protected fun replaceItems(update: () -> Unit) {
        // The current item is captured before update runs, so the pager can jump without animation
        // to that class at its new index.
        val currentItem = navigationItems[viewPager.currentItem]
        update()
        pagerAdapter.notifyDataSetChanged()
        val newIndex = navigationItems.indexOfFirst { currentItem.fragmentClass == it.fragmentClass }
        viewPager.setCurrentItem(newIndex, false)
    }

    protected fun indexOfFragment(fragmentClass: KClass<out NavigationalFragment>) =
        navigationItems.indexOfFirst { it.fragmentClass == fragmentClass }.let { if (it == -1) null else it }
}
