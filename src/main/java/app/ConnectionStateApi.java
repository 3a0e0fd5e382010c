package app;

/** The connection-state side of an app.ConnectionApi; no members named. */
public interface ConnectionStateApi {
}
