package o;

/** The app's log level (android.util.Log's levels); debug output runs at 3 and below. */
public final class LogConfig {
    public static int logLevel;
}
