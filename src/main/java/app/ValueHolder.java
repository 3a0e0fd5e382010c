package app;

/**
 * Holds a value of type T; it declares no members of its own.
 */
public interface ValueHolder<T> {
}
