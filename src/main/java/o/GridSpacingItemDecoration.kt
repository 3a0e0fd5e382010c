/*
 * Adds spacing around grid items in a RecyclerView. The horizontal gap splits the screen width
 * left over after spanCount content widths into spanCount + 1 gaps. The vertical gap comes from a
 * dimension resource or, when none is given, equals the horizontal gap.
 */
package o

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val contentWidthPx: Float,
    private val verticalSpacing: Int?
) : RecyclerView.ItemDecoration() {

    /** verticalSpacing is set to viewWidth / (spanCount + 1) (based on number of spanCount and width of content view) */
    constructor(contentWidthPx: Float): this(2, contentWidthPx)

    private constructor(spanCount: Int, contentWidthPx: Float) : this(2, contentWidthPx, null)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val totalWidth = view.context.resources.displayMetrics.widthPixels

        val viewWidth = totalWidth - spanCount * contentWidthPx
        // Example: width 1080, spanCount 2 and contentWidthPx 400 give (1080 - 800) / 3 ≈ 93.3,
        // which toInt turns into 93 px.
        val horizontalSpacing = viewWidth / (spanCount + 1)
        val verticalSpacingPx: Int = if (verticalSpacing != null) {
            view.context.resources.getDimension(verticalSpacing).toInt()
        } else {
            horizontalSpacing.toInt()
        }

        // Add top margin only for the first row to avoid double space between items
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = verticalSpacingPx
        }

        outRect.bottom = verticalSpacingPx

        // Even positions get the full gap on the left and half on the right, and odd positions the
        // reverse, for example 93/46 and 46/93.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = horizontalSpacing.toInt()
            outRect.right = outRect.left / 2
        } else {
            outRect.left = horizontalSpacing.toInt() / 2

            outRect.right = horizontalSpacing.toInt()
        }
    }
}
