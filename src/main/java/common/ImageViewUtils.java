/*
 * Sets an image view's accessibility text by passing the given description straight to the view.
 */
package common;

import android.widget.ImageView;

/**
 * Small helpers for image views.
 */
public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void setContentDescription(ImageView imageView, String description) {
        imageView.setContentDescription(description);
    }
}
