package o;

/**
 * Adds nothing to ShowCallback.
 */
public interface ShowableListener extends ShowCallback {
}
