package o;

/**
 * What o.PermissionRequester is built with besides its permissions; it reads nothing of it.
 */
public interface PermissionDeps {
}
