package o;

/**
 * What ClientCallbackFactory creates (its Empty factory creates none); it calls no member of it.
 */
public interface CallbackResult {
}
