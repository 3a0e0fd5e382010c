package o;

/**
 * Listener of the result of a PermissionRequest.
 */
public class PermissionListener {
}
