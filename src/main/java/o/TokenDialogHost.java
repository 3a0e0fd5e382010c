package o;

/**
 * A token dialog as analytics sees it: the path it is tracked under and whether it is tracked.
 */
public interface TokenDialogHost {
    String getTrackingPath();

    boolean isTrackable();
}
