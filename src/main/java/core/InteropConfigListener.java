package core;

/**
 * Marker type for interop configuration listeners; it adds nothing to BaseConfigListener.
 */
public interface InteropConfigListener
        extends BaseConfigListener {
}
