package o;

/**
 * Dagger's generated-factory type (dagger.internal.Factory) under the name these factories use.
 */
public interface InstanceSource<T> extends dagger.internal.Factory<T> {
}
