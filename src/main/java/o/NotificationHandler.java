/*
 * Declares show and hide callbacks and a factory for task handles.
 */
package o;

import kotlin.Unit;

public interface NotificationHandler {
    public static final Factory FACTORY = Factory.INSTANCE;

    public static final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        public static TaskHandle create(Runnable runnable, Mapper<? super InterruptedException, Unit> interruptHandler) {
            // If either argument is null, the result is a plain TaskHandle built with zero;
            // otherwise both arguments are wrapped in a RunnableTaskHandle.
            return (runnable == null || interruptHandler == null) ? new TaskHandle((byte) 0) : new RunnableTaskHandle(runnable, interruptHandler);
        }
    }

    void onHide();

    void onShow();
}
