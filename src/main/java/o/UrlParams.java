package o;

import android.net.Uri;

/** Query parameters the library adds to the URLs it opens. */
public final class UrlParams {
    private UrlParams() {
    }

    /** The URL with the app's package name added as the {@code packageName} query parameter. */
    public static Uri withPackageName(Uri uri, String packageName) {
        return uri.buildUpon().appendQueryParameter("packageName", packageName).build();
    }
}
