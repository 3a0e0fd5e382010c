package common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a grid within the content width: on a list wider than that, the outer columns get half of
 * the remaining width each, so the grid stands centred.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final float contentWidth;

    public SpacingDecoration(float contentWidth) {
        this.contentWidth = contentWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int margin = Math.max(0, (int) ((parent.getWidth() - contentWidth) / 2));
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = parent.getChildAdapterPosition(view) % spanCount;
        outRect.left = column == 0 ? margin : 0;
        outRect.right = column == spanCount - 1 ? margin : 0;
    }
}
