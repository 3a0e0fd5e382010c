package o;

/** Reports analytics events (o.UiOptions, o.PermissionDialogHandler). */
public interface AnalyticsReporter {
    void track(String event);
}
