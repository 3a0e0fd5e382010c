package app;

/** The answer to an app.BackendApi upload; no members named. */
public interface UploadResult {
}
