package o;

/**
 * Reports to analytics that an update or maintenance dialog is shown.
 */
public interface DialogTracker {
    void track(Object dialog);
}
