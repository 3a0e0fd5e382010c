package core;

/**
 * Callback of an anchor position; it declares no members of its own.
 */
public interface PositionCallback {
}
