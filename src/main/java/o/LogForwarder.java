package o;

/**
 * The app log under the name these callers use; it writes through {@link Logger}.
 */
public final class LogForwarder {
    private LogForwarder() {
    }

    public static void onNavigationEvent(String tag, Object message, Object... args) {
        Logger.log(tag, message, args);
    }
}
