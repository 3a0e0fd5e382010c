package app;

/**
 * Dagger's Factory under the name the object factories implement.
 */
public interface ObjectFactory extends dagger.internal.Factory<Object> {
}
