package common;

import android.net.NetworkInfo;

/**
 * The library's network state check.
 */
public interface ConnectivityHelper {
    /** The active network, or null when there is none. */
    NetworkInfo getActiveNetworkInfo();
}
