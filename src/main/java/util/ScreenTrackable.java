package util;

/** Something reported to analytics under a screen id, when it is trackable. */
public interface ScreenTrackable {
    String getScreenId();

    boolean isTrackable();
}
