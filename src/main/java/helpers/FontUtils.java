package helpers;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the app's font families by name.
 */
public final class FontUtils {

    private FontUtils() {
    }

    /**
     * The typeface of the family fontName; an empty name is the default typeface.
     */
    public static Typeface applyFont(Context context, String fontName) {
        if (fontName == null || fontName.isEmpty()) {
            return Typeface.DEFAULT;
        }
        return Typeface.create(fontName, Typeface.NORMAL);
    }
}
