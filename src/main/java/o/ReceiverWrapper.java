package o;

/** What o.ReceiverFactory makes over the receiver it is given. */
public final class ReceiverWrapper {
    public final Receiver receiver;

    public ReceiverWrapper(Receiver receiver) {
        this.receiver = receiver;
    }
}
