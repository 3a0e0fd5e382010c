package o;

/** What o.SubscriptionFactory makes over the broadcaster and the listener it is given. */
public final class ResultDispatcher {
    public final ResultBroadcaster broadcaster;
    public final ResultListener listener;

    public ResultDispatcher(ResultBroadcaster broadcaster, ResultListener listener) {
        this.broadcaster = broadcaster;
        this.listener = listener;
    }
}
