package o;

/**
 * Lets callers ask whether the value has already been computed without forcing it.
 */
public interface CachedValueProvider<T> extends ValueProvider<T> {
    boolean isComputed();
}
