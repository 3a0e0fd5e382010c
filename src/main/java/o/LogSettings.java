package o;

import android.util.Log;

/**
 * The log level (android.util.Log's priorities) below which the BLE scanner keeps no statistics.
 */
final class LogSettings {
    static int level = Log.INFO;

    private LogSettings() {
    }
}
