package app;

/**
 * The app's log (o.Logger over o.AppLog) under the name this package's callers use.
 */
public final class Logger extends o.Logger {
    private Logger() {
    }
}
