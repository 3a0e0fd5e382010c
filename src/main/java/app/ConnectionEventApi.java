package app;

/** The connection-event side of an app.ConnectionApi; no members named. */
public interface ConnectionEventApi {
}
