package app;

/** Hears an app.ConnectionApi's status; no members named. */
public interface UofStatusListener {
}
