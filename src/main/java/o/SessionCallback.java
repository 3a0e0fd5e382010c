/*
 * Declares no methods or constants, so implementers take on no obligations.
 */
package o;

public interface SessionCallback {
}
