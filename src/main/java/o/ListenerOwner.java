package o;

/**
 * Owns the listener that ListenerNotifier notifies.
 */
public class ListenerOwner {
    public Listener listener;

    public interface Listener {
        void onEvent();
    }
}
