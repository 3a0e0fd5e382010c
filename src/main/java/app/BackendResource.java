package app;

/** A backend answer of an app.BackendApi call; no members named. */
public interface BackendResource<T> {
}
