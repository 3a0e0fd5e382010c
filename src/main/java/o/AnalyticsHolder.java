package o;

/**
 * Holds the tracker of analytics events.
 */
public class AnalyticsHolder {
    public Tracker tracker;

    public interface Tracker {
        void track(String event);
    }
}
