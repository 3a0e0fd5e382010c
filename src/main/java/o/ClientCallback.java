/*
 * Single-method contract that returns a string value to its caller.
 */
package o;

public interface ClientCallback {
    String getValue();
}
