/*
 * Generic marker over ValueHolder that keeps its type parameter T and adds no members.
 */
package app;

public interface TokenStore<T> extends ValueHolder<T> {
}
