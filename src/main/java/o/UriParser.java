/*
 * Static wrapper that delegates string-to-Uri parsing to Android's Uri.parse.
 */
package o;

import android.net.Uri;

public class UriParser {
    public static Uri parse(String str) {
        return Uri.parse(str);
    }
}
