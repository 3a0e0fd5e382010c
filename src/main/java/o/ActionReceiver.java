/*
 * Turns incoming broadcasts into calls on an ActionCallback, choosing the call by the type extra
 * defined in BroadcastContract. The constructor builds the public filter from the given action
 * names, so the receiver can be registered with it. onReceive then sends completed results,
 * progress updates and any other broadcast to three separate callback methods.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.Serializable;

public final class ActionReceiver extends BroadcastReceiver {
    private final ActionCallback messenger;
    public IntentFilter filter;

    public ActionReceiver(ActionCallback messenger, String... actions) {
        this.messenger = messenger;
        filter = new IntentFilter();
        for (String actionName : actions) {
            filter.addAction(actionName);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        intent.getAction();
        // The type extra is compared by reference with the contract constants; a missing or
        // different type falls through to onAction.
        if (BroadcastContract.TYPE_COMPLETED == intent.getSerializableExtra(BroadcastContract.EXTRA_TYPE)) {
            String action = intent.getAction();
            Serializable result = intent.getSerializableExtra(BroadcastContract.EXTRA_RESULT);
            // The error extra is cast to Throwable, so a value of any other Serializable type here
            // throws ClassCastException.
            Throwable error = (Throwable) intent.getSerializableExtra(BroadcastContract.EXTRA_ERROR);
            intent.getExtras();
            messenger.onCompleted(
                    action,
                    result,
                    error
            );
        } else if (BroadcastContract.TYPE_UPDATE == intent.getSerializableExtra(BroadcastContract.EXTRA_TYPE)) {
            intent.getAction();
            // The update extra is read but not passed on, because onUpdate takes no arguments.
            intent.getSerializableExtra(BroadcastContract.EXTRA_UPDATE);
            messenger.onUpdate();
        } else {
            // Also reached when the intent has no type extra; the action and the whole extras
            // bundle are forwarded.
            messenger.onAction(
                    intent.getAction(),
                    intent.getExtras()
            );
        }
    }
}
