package o;

/**
 * Marker subtype adding no methods to BaseCallback.
 */
public interface ExtendedCallback extends BaseCallback {
}
