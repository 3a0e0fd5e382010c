/*
 * Each logging method forwards its tag, its message or throwable, and its args unchanged to
 * AppLog. The method's name only decides which of AppLog's info, debug, warn or error is called.
 * Overloads taking a Throwable reach AppLog's Throwable overload instead of passing it as a
 * message. logException and logThrowable go to error, while logExceptionWarning goes to warn.
 * getLogBuffer hands out AppLog's messages.
 */
package o;

import ch.melrivel.walletapp.lib.commons.util.dto.LogMessage;

import java.util.List;

/**
 * The app's log under the names its callers use: each call goes to {@link AppLog} at the level the
 * name tells (log/info, debug, warn, error).
 */
public class Logger {
    /**
     * The constructor is protected, not private, so the class can be subclassed. It keeps no
     * state, and every method is static.
     */
    protected Logger() {
    }

    /**
     * log, info, logInfo, logMessage and logWithCode all end at AppLog.info. logWithCode takes no
     * code parameter of its own.
     */
    public static void log(String tag, Object message, Object... args) {
        AppLog.info(tag, message, args);
    }

    public static void info(String tag, Object message, Object... args) {
        AppLog.info(tag, message, args);
    }

    public static void logInfo(String tag, Object message, Object... args) {
        AppLog.info(tag, message, args);
    }

    public static void logMessage(String tag, Object message, Object... args) {
        AppLog.info(tag, message, args);
    }

    public static void logWithCode(String tag, Object message, Object... args) {
        AppLog.info(tag, message, args);
    }

    /**
     * debug, d and logDebug are one call under three names, each with a message overload and a
     * Throwable overload.
     */
    public static void debug(String tag, Object message, Object... args) {
        AppLog.debug(tag, message, args);
    }

    /**
     * Overloads are chosen at compile time. A Throwable held in a variable typed Object picks the
     * message overload, so AppLog receives it as a plain message.
     */
    public static void debug(String tag, Throwable throwable, Object... args) {
        AppLog.debug(tag, throwable, args);
    }

    public static void d(String tag, Object message, Object... args) {
        AppLog.debug(tag, message, args);
    }

    public static void d(String tag, Throwable throwable, Object... args) {
        AppLog.debug(tag, throwable, args);
    }

    public static void logDebug(String tag, Object message, Object... args) {
        AppLog.debug(tag, message, args);
    }

    public static void logDebug(String tag, Throwable throwable, Object... args) {
        AppLog.debug(tag, throwable, args);
    }

    public static void warn(String tag, Object message, Object... args) {
        AppLog.warn(tag, message, args);
    }

    public static void warn(String tag, Throwable throwable, Object... args) {
        AppLog.warn(tag, throwable, args);
    }

    public static void w(String tag, Object message, Object... args) {
        AppLog.warn(tag, message, args);
    }

    public static void w(String tag, Throwable throwable, Object... args) {
        AppLog.warn(tag, throwable, args);
    }

    public static void warning(String tag, Object message, Object... args) {
        AppLog.warn(tag, message, args);
    }

    public static void warning(String tag, Throwable throwable, Object... args) {
        AppLog.warn(tag, throwable, args);
    }

    public static void logWarning(String tag, Object message, Object... args) {
        AppLog.warn(tag, message, args);
    }

    public static void logWarning(String tag, Throwable throwable, Object... args) {
        AppLog.warn(tag, throwable, args);
    }

    /**
     * Despite its name, this logs at warn level, not error.
     */
    public static void logExceptionWarning(String tag, Object message, Object... args) {
        AppLog.warn(tag, message, args);
    }

    public static void logExceptionWarning(String tag, Throwable throwable, Object... args) {
        AppLog.warn(tag, throwable, args);
    }

    public static void error(String tag, Object message, Object... args) {
        AppLog.error(tag, message, args);
    }

    public static void error(String tag, Throwable throwable, Object... args) {
        AppLog.error(tag, throwable, args);
    }

    /**
     * errorWithTag behaves exactly like error; every method here already takes a tag.
     */
    public static void errorWithTag(String tag, Object message, Object... args) {
        AppLog.error(tag, message, args);
    }

    public static void errorWithTag(String tag, Throwable throwable, Object... args) {
        AppLog.error(tag, throwable, args);
    }

    public static void logError(String tag, Object message, Object... args) {
        AppLog.error(tag, message, args);
    }

    public static void logError(String tag, Throwable throwable, Object... args) {
        AppLog.error(tag, throwable, args);
    }

    public static void logThrowable(String tag, Object message, Object... args) {
        AppLog.error(tag, message, args);
    }

    public static void logThrowable(String tag, Throwable throwable, Object... args) {
        AppLog.error(tag, throwable, args);
    }

    public static void logException(String tag, Object message, Object... args) {
        AppLog.error(tag, message, args);
    }

    public static void logException(String tag, Throwable throwable, Object... args) {
        AppLog.error(tag, throwable, args);
    }

    /**
     * Reads AppLog's buffered LogMessage list; this class keeps no buffer of its own.
     */
    public static List<LogMessage> getLogBuffer() {
        return AppLog.getMessages();
    }
}
