/*
 * Callback interface that delivers a single typed result to the implementer.
 */
package o;

public interface ResultListener<T> {
    void onResult(T result);
}
