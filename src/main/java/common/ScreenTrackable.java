package common;

/**
 * A screen or fragment that reports itself to analytics under its screen name (HomeFragment,
 * IdentificationSuccessActivity); a persistent one stays the current screen while others open above it.
 */
public interface ScreenTrackable {
    String getScreenName();

    boolean isPersistent();

    /** Whether the screen is tracked under its own name, as ToolbarActivity answers it. */
    default boolean isTrackingEnabled() {
        return true;
    }
}
