package app;

/** A merchant connection request that app.ConnectionApi answers; no members named. */
public interface UofRequest {
}
