package common;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The line drawn between the stamp cards of a transaction, which stand side by side.
 */
public class StampCardDivider extends DividerItemDecoration {

    public StampCardDivider(Context context) {
        super(context, HORIZONTAL);
    }
}
