package o;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The mandatory update notice: tracked when shown, shown with the message dialog builder.
 */
public class MandatoryUpdateHandler {
    public final DialogTracker tracker;
    public final Lazy<MessageDialogBuilder> dialogBuilder;

    @Inject
    public MandatoryUpdateHandler(DialogTracker tracker, Lazy<MessageDialogBuilder> dialogBuilder) {
        this.tracker = tracker;
        this.dialogBuilder = dialogBuilder;
    }
}
