package o;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The maintenance notice: tracked when shown, shown with the message dialog builder.
 */
public class MaintenanceHandler {
    public final DialogTracker tracker;
    public final Lazy<MessageDialogBuilder> dialogBuilder;

    @Inject
    public MaintenanceHandler(DialogTracker tracker, Lazy<MessageDialogBuilder> dialogBuilder) {
        this.tracker = tracker;
        this.dialogBuilder = dialogBuilder;
    }
}
