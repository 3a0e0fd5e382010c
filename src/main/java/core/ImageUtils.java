package core;

import android.view.View;

/** View helpers of the image loading. */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void setTag(View view, Object tag) {
        view.setTag(tag);
    }
}
