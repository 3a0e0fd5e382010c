/*
 * Joins log call arguments into one line of text. The two format overloads differ only in where
 * the first item and the separating spaces go.
 */
package o;

import java.util.Arrays;

/**
 * Renders log call arguments: a message followed by its arguments, separated by spaces (arrays by
 * their elements).
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    public static String format(Object message, Object... args) {
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (Object arg : args) {
            // A message "sum" with args 3 and {1, 2} yields "sum 3 [1, 2]". A primitive array is
            // not an Object[], so it prints through String.valueOf.
            text.append(' ').append(arg instanceof Object[] ? Arrays.deepToString((Object[]) arg) : String.valueOf(arg));
        }
        return text.toString();
    }

    public static String format(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(part instanceof Object[] ? Arrays.deepToString((Object[]) part) : String.valueOf(part));
        }
        return text.toString();
    }

    public static String threadName() {
        return Thread.currentThread().getName();
    }
}
