package common;

/**
 * Dagger's Factory under the name the component factories implement.
 */
public interface ComponentFactory extends dagger.internal.Factory<Object> {
}
