/*
 * Base for self-typed values that expose a parser and combine with another value of their type
 * through merge and diff.
 */
package app;

public abstract class MergeableValue<T extends MergeableValue<T>> {
    public abstract ValueParser<? extends T> parser();

    public abstract T merge(T other);

    public abstract T diff(T other);
}
