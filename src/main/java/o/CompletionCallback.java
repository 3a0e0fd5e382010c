package o;

/**
 * Callback of a completion; it declares no members of its own.
 */
public interface CompletionCallback {
}
