package o;

/**
 * What ClientCallbackFactory creates a callback result for; it calls no member of it.
 */
public interface CallbackPrompt {
}
