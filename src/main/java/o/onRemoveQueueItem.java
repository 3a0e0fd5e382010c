/*
 * Silent setFlags.onNavigationEvent implementation; its empty name hook also turns the inherited
 * view notifications into no-ops.
 */
package o;

public final class onRemoveQueueItem extends onRemoveQueueItemAt implements setFlags.onNavigationEvent {
    @Override
    public final void extraCallbackWithResult() {
    }

    @Override
    public final void extraCallbackWithResult(String str) {
    }
}
