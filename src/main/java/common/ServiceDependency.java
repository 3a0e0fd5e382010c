package common;

/**
 * What a DependentService depends on.
 */
public interface ServiceDependency {
}
