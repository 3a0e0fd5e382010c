package common;

/**
 * The outcome of the location permission request as the onboarding location screen answers it:
 * granted, declined (denied, also for good) or dismissed without an answer. The screen's
 * permission request reports granted or denied.
 */
public interface LocationPermissionCallback extends PermissionCallback {
    void onPermissionDismissed();

    void onPermissionDeclined();

    @Override
    default void onPermissionDenied() {
        onPermissionDeclined();
    }

    @Override
    default void onPermissionPermanentlyDenied() {
        onPermissionDeclined();
    }
}
