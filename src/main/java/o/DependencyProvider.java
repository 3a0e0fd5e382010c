/*
 * Marks javax.inject providers of a given type without adding any methods.
 */
package o;

import javax.inject.Provider;

public interface DependencyProvider<T> extends Provider<T> {
}
