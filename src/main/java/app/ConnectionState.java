package app;

/** A merchant connection's state as app.ConnectionApi reports it; no members named. */
public interface ConnectionState {
}
