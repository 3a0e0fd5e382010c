/*
 * Contract for registering a listener that is told, by event name, when a result arrives.
 */
package o;

public interface Dispatcher {
    void register(String event, Listener listener);

    interface Listener {
        void onResult(String event);
    }
}
