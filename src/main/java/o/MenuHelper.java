package o;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider decoration that omits the divider after the last item and respects the drawable's own
 * padding.
 */
public final class MenuHelper extends DividerItemDecoration
{
    private final Rect bounds;
    private Drawable divider;
    private int orientation;
    
    public MenuHelper(final Context context) {
        // Starts horizontal (0); the orientation and drawable are also kept locally because the
        // superclass's copies are not readable here.
        super(context, 0);
        this.bounds = new Rect();
    }
    
    @Override
    public final void setDrawable(final Drawable divider) {
        super.setDrawable(divider);
        this.divider = divider;
    }
    
    @Override
    public final void setOrientation(final int orientation) {
        super.setOrientation(orientation);
        this.orientation = orientation;
    }
    
    @Override
    public final void onDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.State state) {
        // Nothing is drawn until a layout manager and a drawable exist.
        if (recyclerView.getLayoutManager() == null || this.divider == null) {
            return;
        }
        final Rect rect = new Rect();
        // Drawable padding insets the divider from the list edges.
        this.divider.getPadding(rect);
        // 1 is vertical, matching RecyclerView.VERTICAL; anything else draws horizontally.
        if (this.orientation == 1) {
            this.drawVertical(canvas, recyclerView, rect);
        }
        else {
            this.drawHorizontal(canvas, recyclerView, rect);
        }
    }
    
    private void drawVertical(final Canvas canvas, final RecyclerView recyclerView, final Rect rect) {
        canvas.save();
        final int maxRight = recyclerView.getWidth() - rect.right;
        int left = rect.left;
        int right = maxRight;
        // With clip-to-padding the divider is narrowed and clipped so it does not draw into the
        // padding.
        if (recyclerView.getClipToPadding()) {
            left += recyclerView.getPaddingLeft();
            right = maxRight - recyclerView.getPaddingRight();
            canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
        }
        for (int childCount = recyclerView.getChildCount(), index = 0; index < childCount; ++index) {
            final View child = recyclerView.getChildAt(index);
            recyclerView.getDecoratedBoundsWithMargins(child, this.bounds);
            // Translation is added so dividers follow items while they animate.
            final int bottom = Math.round(child.getTranslationY()) + this.bounds.bottom;
            final int intrinsicHeight = this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, bottom - intrinsicHeight, right, bottom);
            this.divider.draw(canvas);
        }
        canvas.restore();
    }
    
    // No divider is drawn after the last child.
    private void drawHorizontal(final Canvas canvas, final RecyclerView recyclerView, final Rect rect) {
        canvas.save();
        final int maxBottom = recyclerView.getHeight() - rect.bottom;
        int top = rect.top;
        int bottom = maxBottom;
        if (recyclerView.getClipToPadding()) {
            top += recyclerView.getPaddingTop();
            bottom = maxBottom - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
        }
        // Stops one short of the child count so the last visible child gets no trailing divider.
        for (int childCount = recyclerView.getChildCount(), index = 0; index < childCount - 1; ++index) {
            final View child = recyclerView.getChildAt(index);
            recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(child, this.bounds);
            final int right = Math.round(child.getTranslationX()) + this.bounds.right;
            final int intrinsicWidth = this.divider.getIntrinsicWidth();
            this.divider.setBounds(right - intrinsicWidth, top, right, bottom);
            this.divider.draw(canvas);
        }
        canvas.restore();
    }
    
    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        // No drawable means no space is reserved.
        if (this.divider == null) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // The last adapter item gets no offset, matching the omitted divider in drawing.
        if (recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
            rect.set(0, 0, 0, 0);
            return;
        }
        if (this.orientation == 1) {
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        }
        else {
            rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }
}
