package o;

/**
 * The hint tracker ProviderBundle, ScreenshotController and ReminderDialogController are given; none
 * of them calls a member of it.
 */
public interface HintTracker {
}
