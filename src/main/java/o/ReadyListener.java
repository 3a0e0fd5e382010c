/*
 * Listener with a single callback, onReady, that takes no arguments and returns nothing.
 */
package o;

public interface ReadyListener extends Listener {
    void onReady();
}
