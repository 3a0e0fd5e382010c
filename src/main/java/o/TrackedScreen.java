package o;

/**
 * A screen with an analytics path that says whether it is reported under that path.
 */
public interface TrackedScreen {
    String getScreenPath();

    /** A screen is reported under its path unless it says otherwise. */
    default boolean shouldTrack() {
        return true;
    }

    /**
     * Names the fragment the screen shows as the one its analytics go through; a tracked fragment is
     * a common.ScreenView, which the base activity reports to its presenter whenever it resumes.
     */
    default void trackFragment(TrackedFragment fragment) {
    }
}
