package helpers;

import android.net.Uri;

/**
 * Parses URL strings into android.net.Uri for the payment module.
 */
public final class UriWrapper {

    public static Uri parse(String url) {
        return Uri.parse(url);
    }
}
