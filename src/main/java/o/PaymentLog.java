/*
 * Static methods pass tag, message and arguments unchanged to the matching AppLog level; the
 * private constructor keeps the class from being instantiated.
 */
package o;

/** The payment module's log, written to the app log (o.AppLog). */
public final class PaymentLog {
    private PaymentLog() {
    }

    public static void log(String tag, String message, Object... args) {
        AppLog.debug(tag, message, args);
    }

    public static void warning(String tag, String message, Object... args) {
        AppLog.warn(tag, message, args);
    }

    public static void error(String tag, String message, Object... args) {
        AppLog.error(tag, message, args);
    }

    /**
     * Overload for a throwable, without format arguments.
     */
    public static void error(String tag, Throwable throwable, String message) {
        AppLog.error(tag, throwable, message);
    }
}
