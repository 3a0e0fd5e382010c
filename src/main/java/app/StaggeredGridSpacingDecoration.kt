/*
 * Adds spacing between staggered grid items, choosing the offsets from each item's span index and
 * adapter position.
 */
package app

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

public class StaggeredGridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    private val maxSpanIndex = 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

        // Span 0 gets right spacing and span maxSpanIndex (2) gets left spacing; any other span
        // index gets no horizontal offset.
        when (layoutParams.spanIndex) {
            0    -> outRect.right = spacing
            maxSpanIndex  -> outRect.left = spacing
        }

        // Adapter positions 0 and 1 get no top offset, and every later item gets spacing above.
        if (position >= 2) {
            outRect.top = spacing
        }
    }

}
