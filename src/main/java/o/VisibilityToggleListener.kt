/*
 * Each click switches the target between VISIBLE and INVISIBLE. Because isShown also checks
 * ancestors, a hidden parent makes the target VISIBLE.
 */
package o

import android.view.View
import android.view.ViewGroup

class VisibilityToggleListener(private val animation: VisibilityAnimation, private val target: ViewGroup) :
    View.OnClickListener {
    override fun onClick(v: View) {
        target.visibility = if (target.isShown) View.INVISIBLE else View.VISIBLE
    }
}
