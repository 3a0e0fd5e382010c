/*
 * Grid layout manager that makes every item fit the visible area with no scrolling. Each
 * LayoutParams it creates or converts gets its size along the layout direction set to the usable
 * extent divided by the number of lines the items need, minus the item's margins. Scrolling is
 * turned off in both directions.
 */
package ch.melrivel.payment.ui.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpanningGridLayoutManager extends GridLayoutManager {

	public SpanningGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public SpanningGridLayoutManager(Context context) {
		// Uses one span and GridLayoutManager's default vertical orientation.
		super(context, 1);
	}

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return applySpanSize(super.generateDefaultLayoutParams());
	}

	@Override
	public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
		return applySpanSize(super.generateLayoutParams(c, attrs));
	}

	@Override
	public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
		return applySpanSize(super.generateLayoutParams(lp));
	}

	@Override
	public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
		return super.checkLayoutParams(lp);
	}

	private RecyclerView.LayoutParams applySpanSize(RecyclerView.LayoutParams lp) {
		int count = getItemCount();
		int span = getSpanCount();
		// The division is done in double so the partial last line counts. Example: 7 items with
		// span 3 gives 7/3 = 2.33, rounded up to 3 lines; a usable height of 900 then gives 300
		// per item.
		double cols = (double) count / span;
		cols = Math.ceil(cols);
		if (getOrientation() == HORIZONTAL) {
			// Margins are taken off after dividing, so each cell plus its margins uses exactly one
			// share of the extent.
			lp.width = (int) Math.round((getWidth() - getPaddingRight() - getPaddingLeft()) / cols) - (lp.leftMargin + lp.rightMargin);
		} else if (getOrientation() == VERTICAL) {
			lp.height = (int) Math.round((getHeight() - getPaddingBottom() - getPaddingTop()) / cols) - (lp.topMargin + lp.bottomMargin);
		}
		return lp;
	}

	@Override
	public boolean canScrollHorizontally() {
		// Items are sized to fill the visible area, so neither direction scrolls.
		return false;
	}

	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
