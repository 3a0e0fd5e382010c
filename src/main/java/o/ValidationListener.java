/*
 * Declares two callbacks, onValid and onInvalid, for reporting a validation outcome.
 */
package o;

public interface ValidationListener {

    void onValid();

    void onInvalid();
}
