package app;

/**
 * Dagger's Factory under the name the providers use.
 */
public interface InstanceFactory extends dagger.internal.Factory<Object> {
}
