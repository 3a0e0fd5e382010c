package common;

import android.webkit.URLUtil;

/**
 * Tells web addresses from the app's own links.
 */
public final class LinkUtils {
    private LinkUtils() {
    }

    /** Whether the link is a web address (http or https). */
    public static boolean isWebUrl(String link) {
        return URLUtil.isNetworkUrl(link);
    }
}
