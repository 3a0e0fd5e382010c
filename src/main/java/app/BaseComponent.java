package app;

/**
 * Base type of the components; it declares no members of its own.
 */
public interface BaseComponent {
}
