package app;

/**
 * A request sent through the backend service that can still be stopped.
 */
public interface CancelableRequest {
    void cancel();
}
