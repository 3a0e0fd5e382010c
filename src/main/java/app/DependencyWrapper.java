/*
 * Keeps one dependency object, fixed at construction, as a private final field.
 */
package app;

/**
 * Wraps one dependency.
 */
public final class DependencyWrapper {
    private final Object dependency;

    public DependencyWrapper(Object dependency) {
        this.dependency = dependency;
    }
}
