package ch.melrivel.payment.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Auto-complete field whose results can be shown again after its adapter's items were replaced,
 * without the user typing (e.g. the cities found for a postal code).
 */
public class RefreshableAutoCompleteTextView extends MelrivelAutoCompleteTextView {

    public RefreshableAutoCompleteTextView(Context context) {
        super(context);
    }

    public RefreshableAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Filters the new items with an empty constraint, so all of them are offered, and opens the
     * dropdown when the field is on screen.
     */
    public void refreshResults() {
        performFiltering("", 0);
        if (getWindowToken() != null) {
            showDropDown();
        }
    }
}
