package core;

/**
 * The position callback that core.AnchorPositionCallbacks extends; no caller calls a member of it.
 */
public interface PositionCallback {
}
