package o;

/** The receiver that o.ReceiverFactory wraps; no members named. */
public interface Receiver {
}
