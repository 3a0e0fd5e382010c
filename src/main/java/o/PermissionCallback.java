package o;

/**
 * Told how a permission request of o.PermissionRequester ended.
 */
public interface PermissionCallback {
    void onGranted();

    void onNeedsExplanation();

    void onDenied();
}
