package app;

/**
 * The root of the backend set-up that a build's {@link BackendConfig} may adjust when the app starts.
 */
public interface BackendRoot {
}
