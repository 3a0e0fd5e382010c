package app;

/** The backend session an app.BackendApi keeps and stores; no members named. */
public interface BackendSession {
}
