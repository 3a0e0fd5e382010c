package common;

/**
 * Told the outcome of a runtime permission request. Callers answer the outcomes they act on; a
 * permanent denial and a rationale prompt are ignored unless overridden.
 */
public interface PermissionCallback {
    void onPermissionGranted();

    void onPermissionDenied();

    default void onPermissionPermanentlyDenied() {
    }

    default void onShowRationale() {
    }
}
