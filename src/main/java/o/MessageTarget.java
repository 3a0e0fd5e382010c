package o;

/**
 * Receives the message a DispatchRunnable hands on when it runs.
 */
public interface MessageTarget {
    void dispatch(String message);
}
