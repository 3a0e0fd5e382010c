package o;

import android.net.Uri;

/** Parses the URLs that resolved codes carry. */
public final class UrlHelper {
    private UrlHelper() {
    }

    public static Uri parse(String url) {
        return Uri.parse(url);
    }
}
