/*
 * Extends ViewListener with a single no-argument close callback.
 */
package o;

public interface CloseListener extends ViewListener {
    void onClosed();
}
