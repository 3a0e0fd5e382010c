package o;

/**
 * The white-label backend client that the request classes of this package are made with.
 */
public interface BackendClient {
}
