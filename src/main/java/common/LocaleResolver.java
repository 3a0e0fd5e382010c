package common;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/**
 * The locale a context's resources are configured for.
 */
public final class LocaleResolver {
    private LocaleResolver() {
    }

    /** The first locale of the context's configuration, or the default locale when it has none. */
    public static Locale getLocale(Context context) {
        Locale locale = ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
        return locale != null ? locale : Locale.getDefault();
    }
}
