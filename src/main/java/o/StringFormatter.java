package o;

import java.util.Locale;

/** Fills a localized text's placeholders (%1$s ...) with the given values. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String template, Object... args) {
        return String.format(Locale.getDefault(), template, args);
    }
}
