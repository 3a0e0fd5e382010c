package app;

/** How app.BackendApi uploads a file; no members named. */
public interface UploadMethod {
}
