package common;

import android.view.View;

/**
 * Sets what accessibility services read for a view; an empty description leaves the view out of
 * what they read.
 */
public final class ViewAccessibility {

    private ViewAccessibility() {
    }

    public static void update(View view, String description) {
        view.setContentDescription(description);
        view.setImportantForAccessibility(description == null || description.isEmpty()
                ? View.IMPORTANT_FOR_ACCESSIBILITY_NO
                : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
}
