package core;

/**
 * Base type of the configuration listeners; it declares no members of its own.
 */
public interface BaseConfigListener {
}
