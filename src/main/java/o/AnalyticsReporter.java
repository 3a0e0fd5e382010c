package o;

/** Reports analytics events (o.UiOptions, o.PermissionDialogHandler); no members named here. */
public interface AnalyticsReporter {
}
