package app;

/**
 * Parser of the values of type T; it declares no members of its own.
 */
public interface ValueParser<T> {
}
