/*
 * Runnable that delivers one stored message to a MessageTarget when it runs, so the delivery can
 * be posted elsewhere. Both values are checked for null when it runs, not when it is constructed.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    private MessageTarget target;
    private String message;

    @Override
    public final void run() {
        MessageTarget target = this.target;
        String message = this.message;
        Intrinsics.checkNotNull(target, "");
        Intrinsics.checkNotNull(message, "");
        target.dispatch(message);
    }

    public DispatchRunnable(MessageTarget target, String message) {
        this.target = target;
        this.message = message;
    }
}
