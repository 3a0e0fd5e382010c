/*
 * Callback that receives a single value of type T.
 */
package o;

public interface ResultCallback<T> {
   void onResult(T value);
}
