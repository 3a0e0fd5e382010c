package core;

/**
 * What core.AnchorPositionCallbacks combines with PositionCallback; no caller calls a member of it.
 */
public interface PositionSource {
    interface Callback {
    }
}
