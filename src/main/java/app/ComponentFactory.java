package app;

/**
 * Factory of components; it declares no members of its own.
 */
public interface ComponentFactory {
}
