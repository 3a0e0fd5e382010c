package util;

import android.util.Log;

import java.util.Arrays;

/**
 * Error log of the app: writes to the Android log under the caller's tag.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * An error that the crash report should also hear of; the arguments describe the situation.
     */
    public static void crashlyticsAndLogError(String tag, Throwable throwable, Object[] args) {
        Log.e(tag, Arrays.toString(args), throwable);
    }
}
