package o;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (kotlin.text.StringsKt) under the name the Java callers use.
 */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static String repeat(CharSequence text, int count) {
        return StringsKt.repeat(text, count);
    }
}
