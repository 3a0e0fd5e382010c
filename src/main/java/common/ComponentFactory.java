package common;

/**
 * Dagger's generated-factory type (dagger.internal.Factory) under the name this package's factories use.
 */
public interface ComponentFactory<T> extends dagger.internal.Factory<T> {
}
