package app;

/** A backend answer mapped by app.BackendApi.transform; no members named. */
public interface TransformedResource {
}
