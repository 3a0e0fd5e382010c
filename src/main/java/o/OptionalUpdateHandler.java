package o;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The optional update notice: tracked when shown, shown with the message dialog builder; the
 * user's answer is kept with the cooldown's preferences.
 */
public class OptionalUpdateHandler {
    public final DialogTracker tracker;
    public final Lazy<MessageDialogBuilder> dialogBuilder;
    public final UpdateCooldown updateCooldown;

    @Inject
    public OptionalUpdateHandler(DialogTracker tracker, Lazy<MessageDialogBuilder> dialogBuilder,
            UpdateCooldown updateCooldown) {
        this.tracker = tracker;
        this.dialogBuilder = dialogBuilder;
        this.updateCooldown = updateCooldown;
    }
}
