/*
 * Keeps the focused editable child of this NestedScrollView in view while a keyboard is open. It
 * scrolls when ScrollLayoutHelper reports a nonzero keyboard height, or when focus moves to an
 * editable view and the helper's threshold exceeds 150 dp. scrollToView animates scrollY so the
 * view sits centered in the visible window frame, or 20 px above its bottom for autocomplete
 * fields. If scrolling up cannot move a MelrivelAutoCompleteTextView far enough, top padding is
 * added to the first child instead. paddingApplied records that padding, and resetPadding removes
 * it when the keyboard height drops to 0 or the user scrolls past it.
 */
package ch.melrivel.payment.ui.components

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import ch.melrivel.payment.R
import util.ScrollLayoutHelper

@Suppress("RemoveExplicitSuperQualifier")
class KeyboardFriendlyScrollView @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * MIN_SCROLL_DISTANCE_DP is converted to pixels at each comparison, e.g. 300 px at a display
     * density of 2.0.
     */
    companion object {
        private const val MIN_SCROLL_DISTANCE_DP = 150f
    }

    /**
     * Holds the range for one ValueAnimator and the function applied to each animated value; the
     * fields are mutable so the padding case can replace all three.
     */
    private data class Animation(
            var startValue: Int,
            var endValue: Int,
            var animFun: (Int) -> Unit
    )

    private var lastFocusedView: View? = null
    private lateinit var contentView: View

    private val scrollHelper = ScrollLayoutHelper()

    /**
     * A nonzero height scrolls to the current focus at once; zero animates any added padding away
     * and restores hidden siblings 100 ms later.
     */
    private val visibilityListener = ScrollLayoutHelper.KeyboardListener { keyboardHeight: Int ->
        if (keyboardHeight != 0) {
            findFocus()?.let {
                if (hideSiblingsWhenFocused) setSiblingsVisibility(View.GONE)
                if (isEditable(lastFocusedView)) {
                    lastFocusedView = it
                    scrollToView(it, 0L)
                }
            }
        } else {
            resetPadding(false)
            if (hideSiblingsWhenFocused) {
                postDelayed({
                    setSiblingsVisibility(View.VISIBLE)
                }, 100L)
            }
        }
    }

    /**
     * Set only by the padding branch of scrollToView and cleared only by resetPadding, so padding
     * is removed at most once per application.
     */
    private var paddingApplied = false
    /**
     * Keeps the latest scheduled scroll so a newer request can remove it before it runs.
     */
    private var pendingScrollRunnable: Runnable? = null

    private var hideSiblingsWhenFocused = false

    init {
        val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.KeyboardFriendlyScrollView, 0, 0
        )
        // Attribute index 0 of the styleable, false when absent; the TypedArray must be recycled
        // after reading.
        hideSiblingsWhenFocused = a.getBoolean(0, false)
        a.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first child is the view that receives the extra top padding and is measured by
        // isScrollable.
        contentView = getChildAt(0)
        scrollHelper.register(this, visibilityListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reverses the registration made in onAttachedToWindow on the helper.
        viewTreeObserver.removeOnGlobalLayoutListener(scrollHelper.globalLayoutListener)
        scrollHelper.attachedView = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Suppress default behaviour
    }

    /**
     * Returns true after handling the request itself, scrolling either to the focused view or by
     * the base class's delta for the child rectangle.
     */
    override fun requestChildRectangleOnScreen(child: View, rectangle: Rect, immediate: Boolean): Boolean {
        val preferredFocusedView = findFocus()

        scrollHelper.update(this)
        if (scrollHelper.threshold > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_SCROLL_DISTANCE_DP, context.resources.displayMetrics).toInt() && preferredFocusedView != null) {
            // Scroll to preferred view to keep relevant view visible
            scrollToView(preferredFocusedView, 0L)
        } else {
            // Default behaviour on minimal height variation. Especially used on any inner
            // scrolling, e.g. in an EditText.
            rectangle.offset(child.left - child.scrollX, child.top - child.scrollY)
            // Calls the base implementation explicitly because the override below returns 0.
            scrollBy(0, super.computeScrollDeltaToGetChildRectOnScreen(rectangle))
        }

        return true
    }

    /**
     * Returning 0 stops NestedScrollView's own focus and resize handling from adding a second
     * scroll on top of this class's.
     */
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect): Int {
        return 0
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        val scrollPosition = scrollY
        val paddingPx = contentView.paddingTop

        // Once the user scrolls as far as the padding height, the padding is dropped and scrollY
        // is reduced by it. For example, padding 200 at scrollY 250 becomes padding 0 at scrollY
        // 50.
        if (paddingPx > 0 && paddingPx <= scrollPosition) {
            resetPadding(true)
        }
    }

    override fun requestChildFocus(child: View, focused: View) {
        super.requestChildFocus(child, focused)
        // Only react when the focus moves to another view
        if (lastFocusedView != focused) {
            lastFocusedView = focused

            if (isEditable(focused)) {
                scrollHelper.update(this)
                if (scrollHelper.threshold > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_SCROLL_DISTANCE_DP, context.resources.displayMetrics).toInt()) {
                    scrollToView(focused, 150L)
                }
            } else {
                // Non-editable views are handed to ScrollLayoutHelper.resetFocus instead of being
                // scrolled to.
                ScrollLayoutHelper.resetFocus(focused)
            }
        }
    }

    private fun scrollToView(view: View, delay: Long) {
        // Only the newest scroll request runs.
        pendingScrollRunnable?.let { removeCallbacks(it) }

        val runnable = Runnable {
            // Distance from top of view to top of window
            val viewLocation = IntArray(2)
            view.getLocationInWindow(viewLocation)
            val viewTop = viewLocation[1]
            val viewBottom = viewTop + view.height

            // Distance from bottom of view to top of keyboard
            val displayFrame = Rect()
            getWindowVisibleDisplayFrame(displayFrame)
            val distanceKeyboardTop = displayFrame.bottom - when (view) {
                is AppCompatAutoCompleteTextView -> {
                    // Show dropdown with some padding to the keyboard
                    20
                }
                else -> {
                    // Center view in the visible part
                    height / 2 - view.height / 2
                }
            }

            // Worked example: frame bottom 1200, this view 1000 high, target view 100 high gives
            // 1200 − 450 = 750. A view bottom of 1000 gives −250, so scrollY grows by 250.
            val shouldScrollBy = distanceKeyboardTop - viewBottom

            val animation = Animation(scrollY, scrollY - shouldScrollBy) { setScrollY(it) }

            // Attach a dropdown view, i.e. an AutoCompleteTextView
            if (view is MelrivelAutoCompleteTextView) {
                view.setDisableDropDown(true)
                scrollHelper.update(this)
                // A positive shouldScrollBy larger than scrollY needs more upward scroll than is
                // left, so the rest becomes top padding.
                if (scrollHelper.threshold > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_SCROLL_DISTANCE_DP, context.resources.displayMetrics).toInt() &&
                        shouldScrollBy > scrollY &&
                        view.adapter != null &&
                        view.adapter.count > 0) {
                    val initialScrollPosition = scrollY
                    val initialPaddingPx = contentView.paddingTop
                    // Values up to the initial scrollY scroll upward; beyond it scrollY stays 0
                    // and padding grows. For example, scrollY 100 and shouldScrollBy 300 scroll
                    // 100 px, then pad 200 px.
                    animation.animFun = {
                        if (it <= initialScrollPosition) {
                            setScrollY(initialScrollPosition - it)
                        } else {
                            setScrollY(0)
                            // Contract: One pixel decrease causes one pixel less offset
                            contentView.setPadding(0, it - initialScrollPosition, 0, 0)
                            this.paddingApplied = true
                        }
                    }
                    animation.startValue = initialPaddingPx
                    animation.endValue = initialPaddingPx + shouldScrollBy
                }
            }

            val animator = ValueAnimator.ofInt(animation.startValue, animation.endValue)
            animator.addUpdateListener {
                animation.animFun(it.animatedValue as Int)
            }
            animator.duration = 150L

            // The dropdown disabled before the animation is re-enabled and shown only after it
            // ends, and only if the view is still attached and its Activity is not finishing.
            if (view is MelrivelAutoCompleteTextView) animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    post {
                        if (view.isAttachedToWindow && !view.context.let { it is Activity && it.isFinishing }) {
                            view.enableAndShowDropDown()
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            animator.start()
        }.also { pendingScrollRunnable = it }

        postDelayed(runnable, delay)
    }

    private fun resetPadding(immediate: Boolean) {
        if (paddingApplied) {
            paddingApplied = false
            // Set new scrollY and padding instantly
            if (immediate) {
                val initialScrollPosition = scrollY
                // Subtracts the padding from scrollY in the same step so the content does not
                // visibly jump.
                setScrollY(initialScrollPosition - contentView.paddingTop)
                contentView.setPadding(0, 0, 0, 0)
            } else {
                // Animate padding change
                val animator = ValueAnimator.ofInt(contentView.paddingTop, 0)
                animator.addUpdateListener {
                    contentView.setPadding(0, it.animatedValue as Int, 0, 0)
                }
                animator.duration = 150L
                animator.start()
            }
        }
    }

    /**
     * True only when the first child is taller than this view.
     */
    fun isScrollable(): Boolean {
        // Content view height
        val contentViewHeight = getChildAt(0).height

        // Compare with scroll view actual height
        return this.height < contentViewHeight
    }

    /**
     * Affects only the siblings that come after this view in its parent; the parent must be a
     * ViewGroup.
     */
    private fun setSiblingsVisibility(visibility: Int) {
        val parent = parent as ViewGroup
        for (i in (parent.indexOfChild(this) + 1) until parent.childCount) {
            val sibling = parent[i]
            sibling.visibility = visibility
        }
    }
}
