/*
 * Marker subtype of CallbackContracts.Callback that adds no members of its own.
 */
package o;

public interface DerivedCallback extends CallbackContracts.Callback {
}
