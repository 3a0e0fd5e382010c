/*
 * A single-method function type that maps an input of type T to a result of type R.
 */
package o;

public interface ActionBarBackgroundDrawable<T, R> {
    R apply(T input);
}
