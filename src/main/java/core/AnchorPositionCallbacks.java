/*
 * Joins the position source callback and the position callback into one interface.
 */
package core;

public interface AnchorPositionCallbacks
        extends PositionSource.Callback, PositionCallback {
}
