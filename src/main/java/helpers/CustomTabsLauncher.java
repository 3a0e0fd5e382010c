package helpers;

import android.net.Uri;

/**
 * Makes the links that the app opens in a custom tab absolute.
 */
public final class CustomTabsLauncher {

    private CustomTabsLauncher() {
    }

    /**
     * An absolute URL is kept; a relative one points into the app itself, so it becomes an
     * android-app URI of the app's package, with the relative path, query and fragment kept.
     */
    public static Uri resolveUrl(Uri url, String packageName) {
        if (url.isAbsolute()) {
            return url;
        }
        String path = url.getEncodedPath() == null ? "" : url.getEncodedPath();
        return new Uri.Builder()
                .scheme("android-app")
                .encodedAuthority(packageName)
                .encodedPath(path.startsWith("/") ? path : "/" + path)
                .encodedQuery(url.getEncodedQuery())
                .encodedFragment(url.getEncodedFragment())
                .build();
    }
}
