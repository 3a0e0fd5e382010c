/*
 * Generic single-method callback that receives one result of type T.
 */
package o;

public interface ResultListener<T> {
    void onResult(T loyaltyAllocations);
}
