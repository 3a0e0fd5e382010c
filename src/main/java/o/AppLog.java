/*
 * Static logger that turns each call into a LogMessage, appends it to a shared ring buffer and
 * hands it to every registered listener on the calling thread. Levels reuse the android.util.Log
 * priority constants, but nothing here writes to Logcat. The static enabled flag, read by all
 * level methods and by log, decides whether arguments are formatted into the message and whether a
 * throwable's own message survives in its stack trace text.
 */
package o;

import android.util.Log;

import ch.melrivel.walletapp.lib.commons.errors.ModuleError;
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;
import ch.melrivel.walletapp.lib.commons.util.RingBuffer;
import ch.melrivel.walletapp.lib.commons.util.dto.LogMessage;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class AppLog {
    /**
     * Created with capacity 500 and shared by all threads; getMessages reads it back as a list.
     */
    private static final RingBuffer<LogMessage> buffer = new RingBuffer<>(500);
    /**
     * A copy-on-write list lets log iterate over a snapshot while other threads call addListener.
     */
    private static final List<LogListener> listeners = new CopyOnWriteArrayList<>();

    private AppLog() {
    }

    public static void verbose(String tag, Object message, Object... args) {
        // With logging disabled the args are dropped and only message.toString() is kept, so the
        // stored text is the unformatted message.
        log(tag, enabled ? LogFormatter.format(message, args) : message.toString(), Log.VERBOSE, null);
    }

    public static void debug(String tag, Object message, Object... args) {
        log(tag, enabled ? LogFormatter.format(message, args) : message.toString(), Log.DEBUG, null);
    }

    /**
     * Skips the call entirely when disabled, so nothing reaches the buffer or the listeners.
     */
    public static void debugWhenEnabled(String tag, Object message, Object... args) {
        if (enabled) {
            debug(tag, message, args);
        }
    }

    public static void debug(String tag, Throwable throwable, Object... args) {
        // Throwable variants always format the args, whatever the flag; the message text comes
        // from the args alone.
        log(tag, LogFormatter.format(args), Log.DEBUG, throwable);
    }

    public static void info(String tag, Object message, Object... args) {
        log(tag, enabled ? LogFormatter.format(message, args) : message.toString(), Log.INFO, null);
    }

    public static void warn(String tag, Object message, Object... args) {
        log(tag, enabled ? LogFormatter.format(message, args) : message.toString(), Log.WARN, null);
    }

    public static void warn(String tag, Throwable throwable, Object... args) {
        log(tag, LogFormatter.format(args), Log.WARN, throwable);
    }

    public static void error(String tag, Object message, Object... args) {
        log(tag, enabled ? LogFormatter.format(message, args) : message.toString(), Log.ERROR, null);
    }

    public static void error(String tag, Throwable throwable, Object... args) {
        log(tag, LogFormatter.format(args), Log.ERROR, throwable);
    }

    /**
     * Defaults to false, so messages stay unformatted and exception messages are stripped until
     * setEnabled(true) is called.
     */
    private static boolean enabled = false;

    public static void setEnabled(Boolean enabled) {
        AppLog.enabled = enabled;
    }

    public static List<LogMessage> getMessages() {
        return buffer.toList();
    }

    public static void addListener(LogListener listener) {
        listeners.add(listener);
    }

    private static void log(String tag, String message, int level, Throwable throwable) {
        // Captured here, so the recorded thread is the caller's.
        String threadName = LogFormatter.threadName();

        String throwableStr = null;
        if (throwable != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);

            // The whole trace, including causes, is captured as text so it can be stored and shown
            // without the live throwable.
            throwable.printStackTrace(pw);
            throwableStr = sw.toString();

            // Outside of enabled mode the first stack trace line (with the message) is replaced
            // by the exception class and, where available, its error key.
            if (!enabled && throwable.getMessage() != null) {
                String cls = throwable.getClass().getCanonicalName();
                // Part of the regex below, so it must match the separator printStackTrace writes.
                String newl = System.getProperty("line.separator");
                if (throwable instanceof ModuleError) {
                    cls += ": " + ((ModuleError) throwable).key;
                } else if (throwable instanceof AbstractModuleException) {
                    cls += ": " + ((AbstractModuleException) throwable).getKey();
                }
                // All text before the first "\n\tat", including multi-line messages, is
                // replaced, e.g. "IOException: msg\n\tat" becomes "IOException\n\tat".
                throwableStr = throwableStr.replaceFirst("(?s).*?" + newl + "\tat", cls + newl + "\tat");
            }
        }

        // Keeps both the rendered trace text and the original throwable object.
        LogMessage msg = new LogMessage(level, tag, message, threadName, throwableStr, throwable);

        // Buffered first, then passed to listeners in registration order.
        buffer.add(msg);
        for (LogListener listener : listeners) {
            listener.log(msg);
        }
    }
}
