/*
 * Listener with one callback per integer event type and one for completion.
 */
package app;

public interface EventCallback {

    void onEvent(int eventType);

    void onComplete();
}
